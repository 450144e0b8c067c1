// Stand-in for the WeChat face-pay device SDK's com.tencent.wxpayface.WxPayFace. What the device's camera sees is
// given by the run or test: presentFace(openid, nickname) for a face, presentCode(code) for a payment code held up.
package com.tencent.wxpayface

import android.content.Context
import java.util.UUID

/**
 * The face-pay device. Each call answers at once, on the calling thread, with a map holding return_code ("SUCCESS"
 * or "FAIL") and return_msg, plus the keys of that call. A presented face or code is read by one call, then gone.
 */
class WxPayFace private constructor() {
    private var face: Pair<String, String>? = null
    private var code: String? = null
    private var scanner: IWxPayfaceCallback? = null

    /**
     * Puts a face in front of the camera: the next face call reads it.
     */
    @Synchronized
    fun presentFace(openid: String, nickname: String) {
        face = openid to nickname
    }

    /**
     * Holds a payment code up to the camera: a running code scanner reads it at once, otherwise the next
     * startCodeScanner does.
     */
    fun presentCode(code: String) {
        val running = synchronized(this) {
            if (scanner == null) this.code = code
            scanner
        }
        running?.response(answer("SUCCESS", "OK", "code_msg" to code))
    }

    /**
     * Ignores context and info and answers SUCCESS at once; the SDK's initialization connects to
     * the device's face-pay service and can answer FAIL.
     */
    fun initWxpayface(context: Context, info: Map<*, *>, callback: IWxPayfaceCallback) {
        callback.response(answer("SUCCESS", "OK"))
    }

    /**
     * The device's raw data for the server's authinfo request: new for each call.
     */
    fun getWxpayfaceRawdata(callback: IWxPayfaceCallback) {
        callback.response(answer("SUCCESS", "OK", "rawdata" to newToken()))
    }

    /**
     * Starts the code scanner: a code already presented is answered now, else FAIL now and the code presented later
     * is answered to the same callback, until stopCodeScanner.
     */
    fun startCodeScanner(callback: IWxPayfaceCallback) {
        val presented = synchronized(this) {
            scanner = callback
            code.also { code = null }
        }
        if (presented != null) {
            callback.response(answer("SUCCESS", "OK", "code_msg" to presented))
        } else {
            callback.response(answer("FAIL", "未扫描到付款码"))
        }
    }

    @Synchronized
    fun stopCodeScanner() {
        scanner = null
    }

    /**
     * Recognizes the presented face: its openid and nickname.
     */
    fun getWxpayfaceUserInfo(info: Map<*, *>, callback: IWxPayfaceCallback) {
        val seen = takeFace()
        if (seen != null) {
            callback.response(answer("SUCCESS", "OK", "openid" to seen.first, "nickname" to seen.second))
        } else {
            callback.response(answer("FAIL", "未检测到人脸"))
        }
    }

    /**
     * Face payment: the presented face's openid and nickname, and a new face_code for the server's payment call.
     */
    fun getWxpayfaceCode(info: Map<*, *>, callback: IWxPayfaceCallback) {
        // Ignores info, which the SDK needs for the authinfo and merchant ids, and reads the
        // presented face instead of showing the camera screen.
        val seen = takeFace()
        if (seen != null) {
            callback.response(
                answer("SUCCESS", "OK", "openid" to seen.first, "nickname" to seen.second, "face_code" to newToken())
            )
        } else {
            callback.response(answer("FAIL", "未检测到人脸"))
        }
    }

    /**
     * Ignores info and answers SUCCESS at once, as updateWxpayfacePayResult and reportOrder below
     * also do.
     */
    fun stopWxpayface(info: Map<*, *>, callback: IWxPayfaceCallback) {
        callback.response(answer("SUCCESS", "OK"))
    }

    fun updateWxpayfacePayResult(info: Map<*, *>, callback: IWxPayfaceCallback) {
        callback.response(answer("SUCCESS", "OK"))
    }

    fun reportOrder(info: Map<*, *>, callback: IWxPayfaceCallback) {
        callback.response(answer("SUCCESS", "OK"))
    }

    @Synchronized
    private fun takeFace(): Pair<String, String>? = face.also { face = null }

    private fun newToken(): String = UUID.randomUUID().toString().replace("-", "")

    private fun answer(returnCode: String, returnMsg: String, vararg values: Pair<String, String>): MutableMap<Any, Any> =
        hashMapOf("return_code" to returnCode, "return_msg" to returnMsg, *values)

    companion object {
        private val instance = WxPayFace()

        @JvmStatic
        fun getInstance(): WxPayFace = instance
    }
}
