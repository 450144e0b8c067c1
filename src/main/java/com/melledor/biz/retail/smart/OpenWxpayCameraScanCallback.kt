/*
 * Handles the WeChat face-pay SDK's code-scanner result. When return_code is SUCCESS, it takes the
 * scanned code and then, on the UI thread, starts a QR-code payment and stops the scanner. A null
 * map or any other return code is ignored.
 */
package com.melledor.biz.retail.smart

import android.util.Log
import com.melledor.log.Logger
import com.tencent.wxpayface.IWxPayfaceCallback
import com.tencent.wxpayface.WxPayFace

internal class OpenWxpayCameraScanCallback(private val activity: MainActivity)  : IWxPayfaceCallback() {
    override fun response(map: MutableMap<Any?, Any?>?) {
        if(map != null ) {
            if(map.get("return_code") as String == "SUCCESS") {
                var barcode = map.get("code_msg") as String
                Logger.info("微信刷脸SDK扫码：成功")
                //读取成功，关闭读取器
                activity.runOnUiThread(Runnable {
                    Log.d("HARDWARE", "wxface scanner:" + barcode)

                    activity.startQrcodePay(barcode)

                    // The scanner is stopped only after the payment has been started with the
                    // code.
                    WxPayFace.getInstance().stopCodeScanner()
                })
            }
        }
    }
}
