// Stand-in for the Alibaba Cloud push SDK's com.alibaba.sdk.android.push.CommonCallback.
package com.alibaba.sdk.android.push

/**
 * The answer of a push service call: onSuccess with its result, or onFailed with an error code and message.
 */
interface CommonCallback {
    fun onSuccess(response: String?)

    fun onFailed(errorCode: String?, errorMessage: String?)
}
