// Stand-in for the Alipay face device SDK's com.alipay.zoloz.smile2pay.service.Zoloz. The face its camera sees is
// given by the run or test: presentFace(uid).
package com.alipay.zoloz.smile2pay.service

import android.content.Context
import org.json.JSONObject

/**
 * The Alipay face device. Each call answers at once, on the calling thread, with a map holding code ("SUCCESS" or
 * "FAIL") plus the keys of that call. A presented face is read by one verification, then gone.
 */
class Zoloz private constructor() {
    private var face: String? = null

    /**
     * Puts the face of [uid] in front of the camera: the next zolozVerify reads it.
     */
    @Synchronized
    fun presentFace(uid: String) {
        face = uid
    }

    /**
     * The device's meta info for the server's authinfo request: the merchant and device settings it is given, as
     * JSON.
     */
    fun zolozGetMetaInfo(info: Map<*, *>?, callback: ZolozCallback) {
        // The SDK builds metainfo from the device itself. Here it only echoes the settings that
        // were passed in.
        val metainfo = JSONObject(info ?: emptyMap<String, String>()).toString()
        callback.response(hashMapOf("code" to "SUCCESS", "metainfo" to metainfo))
    }

    /**
     * Verifies the presented face: the ftoken stands for it (it is the presented uid). With no face presented the
     * answer has code FAIL and no ftoken.
     */
    fun zolozVerify(zimId: String, params: Map<*, *>, callback: ZolozCallback) {
        val seen = synchronized(this) { face.also { face = null } }
        if (seen != null) {
            callback.response(hashMapOf("code" to "SUCCESS", "ftoken" to seen))
        } else {
            callback.response(hashMapOf("code" to "FAIL"))
        }
    }

    companion object {
        private val instance = Zoloz()

        @JvmStatic
        fun getInstance(context: Context): Zoloz = instance
    }
}
