// Stand-in for the Alibaba Cloud push SDK's com.alibaba.sdk.android.push.notification.CPushMessage.
package com.alibaba.sdk.android.push.notification

/**
 * One pushed message: its title and its content.
 */
class CPushMessage(val title: String?, val content: String?)
