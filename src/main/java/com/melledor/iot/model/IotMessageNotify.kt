/*
 * Holds only text, which Gson leaves empty when the pushed message omits it.
 */
package com.melledor.iot.model

/**
 * A message pushed to the device to be spoken and shown.
 */
class IotMessageNotify {
    var text: String = ""
}
