/*
 * Kept by IotService.start. Its sn goes with every later IotApi call, and an empty hardware list
 * makes hasHardward false.
 */
package com.melledor.iot.model

/**
 * The registered device: its SN, the retail server it talks to (endpoint, domain) and the hardware
 * attached to it.
 */
class IotDevice {
    var sn: String = ""
    var endpoint: String = ""
    var domain: String = ""
    var hardware: List<IotHardware> = listOf()
}
