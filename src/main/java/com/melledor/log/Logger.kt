/*
 * The companion functions info and error both route through the shared instance, prefixing each
 * line with deviceSn, so an empty deviceSn gives "[] paid". stop has no counterpart, so once it is
 * called every later line is dropped for the life of the process.
 */
package com.melledor.log

import android.util.Log

/**
 * Writes the app's log lines to the Android log, each tagged with the device SN, until stopped.
 */
class Logger {
    var deviceSn: String = ""
    private var stopped = false

    fun stop() {
        stopped = true
    }

    private fun write(priority: Int, message: String) {
        if (!stopped) {
            Log.println(priority, TAG, "[$deviceSn] $message")
        }
    }

    companion object {
        private const val TAG = "Logger"
        val instance = Logger()

        fun info(message: String) {
            instance.write(Log.INFO, message)
        }

        fun error(message: String) {
            instance.write(Log.ERROR, message)
        }
    }
}
