// Stand-in for Anko's logging (org.jetbrains.anko.AnkoLogger and info): a tag per class, written to android.util.Log.
package org.jetbrains.anko

import android.util.Log

/**
 * Gives a class a log tag: its simple name, cut to the 23 characters older Android versions allow.
 */
interface AnkoLogger {
    val loggerTag: String
        get() = javaClass.simpleName.take(23)
}

/**
 * Logs [message] at INFO level under the logger's tag.
 */
fun AnkoLogger.info(message: Any?) {
    // Logs without Anko's Log.isLoggable check, and takes no throwable.
    Log.i(loggerTag, message.toString())
}
