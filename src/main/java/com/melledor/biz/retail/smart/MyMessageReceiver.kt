/*
 * Receives Alibaba push messages and acts on each by its title: speaking payment text, starting a
 * screenshot task, reporting device info, checking for upgrades, showing notices or refreshing
 * ads. Each branch that needs the JSON content parses it with its own Gson instance. The work
 * itself is handed to the IotService, AdService, TtsService and RetailsmartService singletons.
 * Unknown or null titles are only logged.
 */
package com.melledor.biz.retail.smart

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.melledor.ad.AdService
import com.melledor.biz.common.service.TtsService
import com.melledor.iot.IotService
import com.melledor.iot.model.IotAppScreenCapture
import com.melledor.iot.model.IotMessageNotify
import com.melledor.retail.smart.RetailsmartService
import com.google.gson.Gson

class MyMessageReceiver : MessageReceiver() {

    // 推送消息回调，按消息标题分发命令
    override fun onMessage(context: Context?, message: CPushMessage?) {

        Log.d("DEBUG","push message command:"+message?.title);

        // A null message gives a null title, which lands in the else branch, so the named branches
        // can use message without a null check.
        when(message?.title){

            "PAYSOUND" -> {
                var gson = Gson()

                // Gson fills an Object-valued map, so JSON numbers come back as Double: a "text"
                // of 12 is spoken as "12.0". Empty content parses to null and takes the fallback
                // branch.
                var map = gson.fromJson(message.content, HashMap<String, Any>().javaClass)
                if(map != null && map.containsKey("text") ){
                    TtsService.speak(map.get("text").toString())
                } else {
                    TtsService.speak("支付通知没有数据")
                }
            }

            "APP_SCREEN_CAPTURE" -> {
                var gson = Gson()

                var model = gson.fromJson(message.content, IotAppScreenCapture::class.java)
                // A screenshot task starts only for a non-empty taskSn; an empty payload gives no model.
                val taskSn = model?.taskSn
                if(!taskSn.isNullOrEmpty()){
                    IotService.getInstance().takeScreenShot(taskSn){
                        Log.d("APP", "screen capture success")
                    }
                }

            }

            "SYSTEM_INFO" -> {

                message.apply {
                    // The device report is sent only when the receiver was given a context, even
                    // though the call itself does not take one.
                    if(context != null) {
                        IotService.getInstance().reportDevice()
                    }

                }

            }


            "APP_UPGRADE_CHECK" -> {
                IotService.getInstance().upgrade {
                    // The upgrade result's message is shown in a long toast; context is forced
                    // non-null here.
                    Toast.makeText(context!!, it.message, Toast.LENGTH_LONG).show()
                }
            }

            "MESSAGE_NOTIFY" -> {
                var gson = Gson()

                var model = gson.fromJson(message.content, IotMessageNotify::class.java)
                // Non-empty text is both spoken and shown. Empty or missing text, or an empty payload
                // (no model), only shows a notice toast.
                val text = model?.text
                if(!text.isNullOrEmpty()){
                    TtsService.speak(text)
                    Toast.makeText(context!!, text, Toast.LENGTH_LONG).show()
                }else{
                    Toast.makeText(context!!, "消息内容空", Toast.LENGTH_LONG).show()
                }
            }

            "AD_UPDATE" -> {
                // The callback gets a success flag, but the ad suite is published only if it is
                // also non-null afterwards.
                AdService.getInstance().updateAdSuite {
                    if(it && AdService.getInstance().adSuite != null){
                        TtsService.speak("广告更新成功")
                        // The registered activity is cast to MainActivity, and postValue lets the
                        // view model be updated from a non-main thread.
                        var activity = RetailsmartService.getInstance().activity
                        (activity as MainActivity).viewModel.adSuite.postValue(AdService.getInstance().adSuite)

                    }else{
                        TtsService.speak("广告更新失败")
                    }
                }

            }

            else -> Log.d("DEBUG","push message error:"+message?.title)

        }
    }

    fun showTextContent(text: String) {

    }

    fun showUrlContent(url: String) {

    }

}
