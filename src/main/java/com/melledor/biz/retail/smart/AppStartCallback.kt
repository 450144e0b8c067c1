/*
 * Handles the result of device startup. On success it passes the device serial, endpoint and
 * domain to the logger, ad and retail services, binds push, asks for login when no token exists,
 * and loads the ad suite into the view model. On failure it alerts the user and logs the Android
 * ids.
 */
package com.melledor.biz.retail.smart

import android.util.Log
import androidx.fragment.app.FragmentTransaction
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.melledor.ad.AdService
import com.melledor.biz.retail.dialog.LoginDialog
import com.melledor.iot.IotService
import com.melledor.iot.model.IotDevice
import com.melledor.log.Logger
import com.melledor.retail.smart.RetailsmartService
import org.jetbrains.anko.alert
import org.jetbrains.anko.yesButton

class AppStartCallback(private val activity: MainActivity) : (Boolean, IotDevice?) -> Unit {
  override fun invoke(success: Boolean, device: IotDevice?) {
    if (success) {
      // A successful result must carry a device, since `!!` throws on null.
      Logger.instance.deviceSn = device!!.sn
      AdService.instance.deviceSn = device.sn
      // Appends a slash so relative API paths resolve under the endpoint.
      RetailsmartService.instance.baseUrl = "${device.endpoint}/"
      RetailsmartService.instance.domain = device.domain
      RetailsmartService.instance.iotDeviceSn = device.sn
      PushServiceFactory.getCloudPushService().bindAccount(device.sn, object : CommonCallback {
        override fun onSuccess(response: String?) {
          Log.d("IOT", "${device.sn} 绑定成功:${PushServiceFactory.getCloudPushService().deviceId}")
          // The device goes online only after the push account binding succeeds; a failed binding
          // is only logged.
          IotService.instance.online()
        }

        override fun onFailed(errorCode: String?, errorMessage: String?) {
          Log.d("IOT", "${device.sn}绑定失败:${errorCode}${errorMessage}")
        }

      })
      // An empty token means there is no session yet, so the login dialog is shown with a fade
      // transition.
      if (RetailsmartService.instance.token.isEmpty()) {
        val dialog = LoginDialog()
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        dialog.show(transaction, "loginDialog")
      }
      Log.d("IOT", "ANDROID_SN:${device.sn}")
      // The view model is updated only when loading succeeds and the suite is non-null; postValue
      // allows the callback to run off the main thread.
      AdService.instance.updateAdSuite { success ->
        if (success && AdService.instance.adSuite != null) {
          activity.viewModel.adSuite.postValue(AdService.instance.adSuite)
        }
      }
    } else {
      activity.alert("设备信息错误，请联系服务商", "提示") {
        yesButton { }
      }.show()
      Logger.error("设备信息错误:获取错误;${IotService.instance.androidId}:${IotService.instance.androidSn}")
    }
  }
}
