// Stand-in for the Alibaba Cloud push SDK's com.alibaba.sdk.android.push.noonesdk.PushServiceFactory.
package com.alibaba.sdk.android.push.noonesdk

import com.alibaba.sdk.android.push.CloudPushService

object PushServiceFactory {
    private val cloudPushService = CloudPushService()

    /**
     * The one push service of the process.
     */
    @JvmStatic
    fun getCloudPushService(): CloudPushService = cloudPushService
}
