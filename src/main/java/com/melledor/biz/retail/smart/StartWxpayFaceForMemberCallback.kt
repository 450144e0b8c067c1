/*
 * Handles the WeChat face-recognition result used for member login. On SUCCESS it passes the
 * returned openid and nickname to the activity's customer query. Otherwise it toasts the SDK's
 * return_msg, or "fail" when no result map arrives, on the UI thread.
 */
package com.melledor.biz.retail.smart

import android.util.Log
import android.widget.Toast
import com.tencent.wxpayface.IWxPayfaceCallback

internal class StartWxpayFaceForMemberCallback(private val activity: MainActivity) : IWxPayfaceCallback() {
    override fun response(info: MutableMap<Any?, Any?>?) {
        Log.d("APP", info.toString())
        if(info != null) {

            if(info["return_code"] == "SUCCESS"){
                // toString on a missing entry yields the text "null", so an absent nickname is
                // passed on as "null".
                activity.queryCustomer(info["openid"].toString(), info["nickname"].toString())
            }else{
                activity.runOnUiThread(Runnable {
                    var toast = Toast.makeText(activity, info["return_msg"].toString(), Toast.LENGTH_SHORT)
                    toast.show()
                })
            }
        }else{
            activity.runOnUiThread(Runnable {
                var toast = Toast.makeText(activity, "fail", Toast.LENGTH_SHORT)
                toast.show()
            })
        }
    }
}
