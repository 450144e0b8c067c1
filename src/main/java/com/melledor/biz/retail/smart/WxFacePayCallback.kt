/*
 * Receives WeChat face-pay SDK auth data and exchanges its raw data, together with the configured
 * cashier serial, for face-pay auth info from the retail API. A successful response is stored on
 * the retail service. A network error or error response shows a toast on the UI thread, and
 * missing SDK data shows a toast and is logged.
 */
package com.melledor.biz.retail.smart

import android.util.Log
import android.widget.Toast
import com.melledor.log.Logger
import com.melledor.module.finance.FinanceWeixinFacepayAuthInfo
import com.melledor.retail.smart.RetailsmartService
import com.tencent.wxpayface.IWxPayfaceCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WxFacePayCallback(private val activity: MainActivity) : IWxPayfaceCallback() {
  override fun response(info: MutableMap<Any, Any>?) {
    // Only the rawdata entry of the SDK map is forwarded, and a payee must already be configured
    // to supply its cashier serial.
    info?.let { authinfo ->
      val params = mapOf<String, String>(
        "rawdata" to authinfo["rawdata"].toString(),
        "cashier_sn" to RetailsmartService.instance.weixinFacepayPayee!!.cashierSn
      )
      Log.d("APP", params.toString())
      RetailsmartService.instance.api.getWeixinFacepayAuthInfo(params).enqueue(object : Callback<FinanceWeixinFacepayAuthInfo> {
        override fun onFailure(call: Call<FinanceWeixinFacepayAuthInfo>, t: Throwable) {
          activity.runOnUiThread {
            var toast = Toast.makeText(activity, "网络错误，无法获取人脸支付授权", Toast.LENGTH_SHORT)
            toast.show()
          }
        }

        override fun onResponse(call: Call<FinanceWeixinFacepayAuthInfo>, response: Response<FinanceWeixinFacepayAuthInfo>) {
          // Non-2xx responses go to the else branch, where the server's error body is shown in the
          // toast.
          if (response.isSuccessful) {
            Log.d("DEBUG", "人脸支付授权成功:${response.body()!!.toString()}")
            Logger.info("微信刷脸支付SDK授权:成功,")
            RetailsmartService.instance.weixinPayeeFacepayAuthInfo = response.body()!!
          } else {

            activity.runOnUiThread {
              val toast = Toast.makeText(activity, "微信人脸支付授权失败:${response.errorBody()!!.string()}", Toast.LENGTH_SHORT)
              toast.show()
            }
            Logger.info("微信刷脸支付SDK授权:失败")
          }

        }

      })
    }

    if (info == null) {
        //There is no usable auth info
        activity.runOnUiThread {
          var toast = Toast.makeText(activity, "无法获取人脸支付授权, 请查看日志", Toast.LENGTH_SHORT)
          toast.show()
        }
        Logger.info("无法获取人脸支付授权, 请查看日志")
        return
    }
  }
}
