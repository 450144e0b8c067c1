/*
 * With no answer body, versionCode stays 0 and IotService.upgrade reports the app as up to date.
 */
package com.melledor.iot.model

/**
 * The upgrade check: the newest version the server holds, and message, which says what the check
 * found (set by IotService, not sent by the server).
 */
class IotAppUpgrade {
    var versionCode: Int = 0
    var versionName: String = ""
    var url: String = ""
    var message: String = ""
}
