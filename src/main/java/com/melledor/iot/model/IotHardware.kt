/*
 * HardwareService.connectPrinterUsb matches vid and pid against the attached USB devices and takes
 * name and config.pagerSize for the PrinterUsb it builds.
 */
package com.melledor.iot.model

/**
 * One piece of hardware attached to the device. type says what it is (e.g. 100 USB printer,
 * 101 serial printer, 300 WeChat face device); vid and pid identify a USB device.
 */
class IotHardware {
    var type: Int = 0
    var sn: String = ""
    var name: String = ""
    var vid: Int = 0
    var pid: Int = 0
    var config: IotHardwareConfig = IotHardwareConfig()
}
