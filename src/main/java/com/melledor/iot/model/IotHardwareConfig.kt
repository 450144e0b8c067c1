/*
 * Nested in IotHardware as config; Gson keeps both fields at 0 when the answer omits them.
 */
package com.melledor.iot.model

/**
 * pagerSize is the printer's paper size: 1 for 58 mm, 2 for 80 mm.
 */
class IotHardwareConfig {
    var baudrate: Int = 0
    var pagerSize: Int = 0
}
