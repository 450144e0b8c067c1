/*
 * Receives a USB printer connection result. On success the printer becomes the hardware service's
 * POS printer; a failure is only logged.
 */
package com.melledor.biz.retail.smart

import android.util.Log
import com.melledor.hardware.HardwareService
import com.melledor.hardware.printer.PrinterUsb

object PrinterConnectCallback : (Boolean, PrinterUsb) -> Unit {
  override fun invoke(success: Boolean, usb: PrinterUsb) {
    if (success) {
      Log.d("HARDWARE", "HARDWARE_TYPE_PRINTER_USB : 打印机连接成功")
      HardwareService.instance.printerPos = usb

    } else {
      Log.d("HARDWARE", "HARDWARE_TYPE_PRINTER_USB:打印机连接失败")
    }
    return
  }
}
