// Stand-in for the Alibaba Cloud push SDK's com.alibaba.sdk.android.push.MessageReceiver: a pushed message arrives as
// an ordinary broadcast with action ACTION_MESSAGE and the extras "title" and "content".
package com.alibaba.sdk.android.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alibaba.sdk.android.push.notification.CPushMessage

/**
 * Turns each delivered broadcast into a CPushMessage and hands it to onMessage.
 */
abstract class MessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        onMessage(context, CPushMessage(intent.getStringExtra("title"), intent.getStringExtra("content")))
    }

    protected abstract fun onMessage(context: Context?, message: CPushMessage?)

    companion object {
        const val ACTION_MESSAGE = "com.alibaba.sdk.android.push.RECEIVE_MESSAGE"
    }
}
