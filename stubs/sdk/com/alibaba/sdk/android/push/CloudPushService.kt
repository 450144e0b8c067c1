// Stand-in for the Alibaba Cloud push SDK's com.alibaba.sdk.android.push.CloudPushService: keeps the account this
// device is bound to; commands reach the app as broadcasts to MessageReceiver.
package com.alibaba.sdk.android.push

import java.util.UUID

/**
 * The device's push registration. Its answers come at once, on the calling thread.
 */
class CloudPushService {
    /** The push service's id for this device, made once per process. */
    val deviceId: String = UUID.randomUUID().toString().replace("-", "")

    /** The account bound by bindAccount, null when none is bound. */
    var account: String? = null
        private set

    /**
     * This stub never calls onFailed. The SDK binds over the network and can report failure there.
     */
    fun bindAccount(account: String, callback: CommonCallback?) {
        this.account = account
        callback?.onSuccess(account)
    }

    fun unbindAccount(callback: CommonCallback?) {
        account = null
        callback?.onSuccess(null)
    }
}
