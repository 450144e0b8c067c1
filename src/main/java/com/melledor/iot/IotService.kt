/*
 * Talks to the management server through a Retrofit IotApi built for serverUrl. start registers
 * the device and keeps the answered IotDevice, whose sn every later call sends; online, offline,
 * reportDevice, upgrade and takeScreenShot then act for that device. Calls are asynchronous, and
 * their callbacks are posted to the main looper. One shared instance lives in the companion, and
 * activity must be set for androidId and screenshots to have a source.
 */
package com.melledor.iot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.melledor.biz.retail.smart.BuildConfig
import com.melledor.hardware.HardwareService
import com.melledor.iot.model.IotAppUpgrade
import com.melledor.iot.model.IotDevice
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import java.io.ByteArrayOutputStream

/**
 * The management (IoT) server's calls, relative to IotService.serverUrl.
 */
internal interface IotApi {
    @FormUrlEncoded
    @POST("iot/device/register")
    fun register(
        @Field("android_id") androidId: String,
        @Field("android_sn") androidSn: String,
        @Field("version_code") versionCode: Int
    ): Call<IotDevice>

    @FormUrlEncoded
    @POST("iot/device/online")
    fun online(@Field("sn") sn: String): Call<ResponseBody>

    @FormUrlEncoded
    @POST("iot/device/offline")
    fun offline(@Field("sn") sn: String): Call<ResponseBody>

    @FormUrlEncoded
    @POST("iot/device/report")
    fun report(
        @Field("sn") sn: String,
        @Field("version_code") versionCode: Int,
        @Field("version_name") versionName: String,
        @Field("location") location: String,
        @Field("address") address: String,
        @Field("printer") printer: String
    ): Call<ResponseBody>

    @GET("iot/app/upgrade")
    fun upgrade(@Query("sn") sn: String, @Query("version_code") versionCode: Int): Call<IotAppUpgrade>

    /**
     * The parts carry their own names (task_sn, sn, file), built in takeScreenShot, so the Part
     * annotations give none.
     */
    @Multipart
    @POST("iot/screenshot")
    fun screenshot(
        @Part taskSn: MultipartBody.Part,
        @Part sn: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): Call<ResponseBody>
}

/**
 * This kiosk on the management server: its registration, presence, reports, upgrade check and
 * screenshots. Callbacks run on the main thread.
 */
class IotService {

    var activity: Activity? = null

    /**
     * The address of the management server. Setting it rebuilds the API.
     */
    var serverUrl: String = "https://iot-host.example/"
        set(value) {
            // The field is set before the rebuild so that the new API uses the new address; calls
            // already enqueued keep the old one.
            field = value
            api = createApi(value)
        }

    /**
     * The registered device; null until start() succeeds.
     */
    var device: IotDevice? = null
    var address: String = ""
    var location: String = ""

    /**
     * Read fresh on each use, and empty while activity is null, which start would then send as the
     * android id.
     */
    val androidId: String
        get() = activity?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) } ?: ""

    @Suppress("DEPRECATION")
    val androidSn: String
        get() = Build.SERIAL ?: "unknown"

    /**
     * Declared after serverUrl because initializers run in order. The setter does not run for the
     * default value, so this line builds the first API.
     */
    private var api: IotApi = createApi(serverUrl)

    private fun createApi(url: String): IotApi {
        // Maps camelCase properties to snake_case JSON names, such as versionCode to version_code,
        // for IotDevice and IotAppUpgrade.
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        // Posting every callback through this main-looper handler lets callers touch views
        // directly.
        val handler = Handler(Looper.getMainLooper())
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .callbackExecutor { handler.post(it) }
            .build()
            .create(IotApi::class.java)
    }

    /**
     * Registers this device by its android id. The answered device is kept and handed on;
     * a refusal or a network failure calls back (false, null).
     */
    fun start(callback: (Boolean, IotDevice?) -> Unit) {
        api.register(androidId, androidSn, BuildConfig.VERSION_CODE).enqueue(object : Callback<IotDevice> {
            override fun onResponse(call: Call<IotDevice>, response: Response<IotDevice>) {
                // A 2xx answer with an empty body counts as a refusal, so device is replaced only
                // by a non-null answer and otherwise keeps its previous value.
                if (response.isSuccessful && response.body() != null) {
                    device = response.body()
                    callback(true, device)
                } else {
                    Log.d("IOT", "注册失败:${response.errorBody()?.string()}")
                    callback(false, null)
                }
            }

            override fun onFailure(call: Call<IotDevice>, t: Throwable) {
                Log.d("IOT", "注册失败:${t.message}")
                callback(false, null)
            }
        })
    }

    fun online() {
        // Without a registered device nothing is sent.
        val sn = device?.sn ?: return
        api.online(sn).enqueue(LogCallback("online"))
    }

    /**
     * Tells the server the device goes offline; callback runs once the server answered or the
     * request failed, or at once without a device.
     */
    fun offline(callback: () -> Unit) {
        val sn = device?.sn
        // Calling back at once keeps a caller that waits for offline from hanging when start never
        // succeeded.
        if (sn == null) {
            callback()
            return
        }
        api.offline(sn).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                callback()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback()
            }
        })
    }

    /**
     * Reports the app version, location, address and the POS printer's name (empty without one).
     */
    fun reportDevice() {
        val sn = device?.sn ?: return
        // Read at call time, so the report names whichever printer HardwareService holds now.
        val printer = HardwareService.getInstance().printerPos?.name ?: ""
        api.report(sn, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME, location, address, printer)
            .enqueue(LogCallback("report"))
    }

    /**
     * Asks for the newest version and compares it with this build; the message says what was
     * found. Installing is not done here.
     */
    fun upgrade(callback: (IotAppUpgrade) -> Unit) {
        // Runs even before registration, sending an empty sn.
        api.upgrade(device?.sn ?: "", BuildConfig.VERSION_CODE).enqueue(object : Callback<IotAppUpgrade> {
            override fun onResponse(call: Call<IotAppUpgrade>, response: Response<IotAppUpgrade>) {
                // A missing body becomes an empty result with versionCode 0, so a successful but
                // empty answer reads as up to date. A server versionCode of 12 against a build of
                // 11 yields the new-version message.
                val result = response.body() ?: IotAppUpgrade()
                result.message = when {
                    !response.isSuccessful -> "检查更新失败:${response.errorBody()?.string()}"
                    result.versionCode > BuildConfig.VERSION_CODE -> "发现新版本 ${result.versionName}"
                    else -> "已是最新版本"
                }
                callback(result)
            }

            override fun onFailure(call: Call<IotAppUpgrade>, t: Throwable) {
                // On a network failure the result carries only the message, with every version
                // field at its default.
                callback(IotAppUpgrade().apply { message = "检查更新失败:网络错误" })
            }
        })
    }

    /**
     * Draws the current activity's window into a PNG and uploads it for the task; callback runs
     * when the upload was accepted.
     */
    fun takeScreenShot(taskSn: String, callback: () -> Unit) {
        val view = activity?.window?.decorView ?: return
        // Before the first layout the view has no size, and nothing is sent or called back.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png)
        val file = RequestBody.create(MediaType.parse("image/png"), png.toByteArray())
        api.screenshot(
            MultipartBody.Part.createFormData("task_sn", taskSn),
            MultipartBody.Part.createFormData("sn", device?.sn ?: ""),
            MultipartBody.Part.createFormData("file", "$taskSn.png", file)
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A refused upload is dropped silently and a network failure is only logged; in
                // both cases callback never runs.
                if (response.isSuccessful) callback()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d("IOT", "截屏上传失败:${t.message}")
            }
        })
    }

    /**
     * True when the registered device lists hardware of that type; false without a device.
     */
    fun hasHardward(type: Int): Boolean {
        // A device with an empty hardware list also gives false.
        return device?.hardware?.any { it.type == type } ?: false
    }

    /**
     * Logs the answer of a call whose answer nothing reads.
     */
    private class LogCallback(private val what: String) : Callback<ResponseBody> {
        /**
         * Any status, 2xx or not, is only logged by its code.
         */
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            Log.d("IOT", "$what:${response.code()}")
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Log.d("IOT", "$what 失败:${t.message}")
        }
    }

    companion object {
        @JvmField
        val instance = IotService()

        @JvmStatic
        fun getInstance(): IotService = instance
    }
}
