/*
 * Holds the kiosk's session with the retail server. baseUrl, token, mall, shop and payees are set
 * from outside, and api is rebuilt whenever baseUrl changes. Every request reads token at send
 * time, so authorizing once updates all later calls without a rebuild. printOrder joins this
 * server to HardwareService by fetching the receipt text and sending it to the POS printer.
 */
package com.melledor.retail.smart

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.melledor.hardware.HardwareService
import com.melledor.module.finance.FinancePayee
import com.melledor.module.finance.FinanceWeixinFacepayAuthInfo
import com.melledor.module.mall.Mall
import com.melledor.module.shop.Shop
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The kiosk's state on the retail server: where it is, who it is authorized as, and the payees
 * it may use.
 */
class RetailsmartService {

    var activity: Activity? = null

    /**
     * Empty until the kiosk is authorized; from then on every request carries it.
     */
    var token: String = ""

    /**
     * The registered device's endpoint with a trailing slash. Setting it rebuilds api.
     */
    var baseUrl: String = "https://retail-host.example/"
        set(value) {
            // Retrofit rejects a base URL that does not end in a slash, so the rebuild below
            // throws for one. Calls already enqueued keep the old client and address.
            field = value
            api = createApi(value)
        }
    var domain: String = ""
    var iotDeviceSn: String = ""

    var mall: Mall? = null
    var shop: Shop? = null
    var payees: List<FinancePayee> = listOf()
    var weixinPayee: FinancePayee? = null
    var alipayPayee: FinancePayee? = null
    var weixinFacepayPayee: FinancePayee? = null
    var alipayFacepayPayee: FinancePayee? = null
    var weixinPayeeFacepayAuthInfo: FinanceWeixinFacepayAuthInfo? = null
    var alipayFacePayMockInfo: Map<String, String> = mapOf()

    /**
     * Declared after baseUrl so that its initializer sees the default address; the private setter
     * leaves baseUrl as the only way to replace it.
     */
    var api: RetailsmartApi = createApi(baseUrl)
        private set

    /**
     * The interceptor reads token at each request, so a token set after the build still goes out.
     * Callbacks are delivered on the main thread, as Retrofit does on a device.
     */
    private fun createApi(url: String): RetailsmartApi {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // An empty token adds no header at all, rather than a bare "Bearer ".
            if (token.isEmpty()) {
                chain.proceed(request)
            } else {
                chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
            }
        }.build()
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        val handler = Handler(Looper.getMainLooper())
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .callbackExecutor { handler.post(it) }
            .build()
            .create(RetailsmartApi::class.java)
    }

    /**
     * Fetches the order's receipt for the paper size and prints it on the POS printer, the logo
     * first when one is loaded. Nothing is printed without a printer or on a refusal.
     */
    fun printOrder(orderId: Int, module: String, pagerSize: Int, template: String) {
        api.getOrderPrint(orderId, module, pagerSize, template).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The printer is looked up when the answer arrives, so a printer set or removed in
                // the meantime is the one used or skipped.
                val printer = HardwareService.getInstance().printerPos ?: return
                if (!response.isSuccessful) {
                    Log.d("PRINT", "打印失败:${response.errorBody()?.string()}")
                    return
                }
                // Logo and text are separate writes and the logo's result is ignored, so a failed
                // logo does not stop the text.
                HardwareService.getInstance().posLogo?.let { printer.printBitmap(it) }
                printer.printText(response.body()!!.string())
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d("PRINT", "打印失败:${t.message}")
            }
        })
    }

    companion object {
        @JvmField
        val instance = RetailsmartService()

        @JvmStatic
        fun getInstance(): RetailsmartService = instance
    }
}
