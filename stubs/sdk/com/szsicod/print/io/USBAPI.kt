// Stand-in for the Telpo printer SDK's com.szsicod.print.io.USBAPI: the USB link to the printer, found through
// Android's UsbManager.
package com.szsicod.print.io

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

class USBAPI(private val context: Context) {
    /**
     * The first USB device UsbManager lists, or null when none is attached.
     */
    internal fun findDevice(): UsbDevice? {
        val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        return manager.deviceList.values.firstOrNull()
    }
}
