/*
 * Gson reads taskSn from task_sn, the same name the screenshot upload sends the task under.
 */
package com.melledor.iot.model

import com.google.gson.annotations.SerializedName

/**
 * A screen capture task pushed to the device.
 */
class IotAppScreenCapture {
    @SerializedName("task_sn")
    var taskSn: String = ""
}
