// Stand-in for the Telpo printer SDK's com.szsicod.print.escpos.PrinterAPI: a printer that keeps every byte it was
// sent, readable with received().
package com.szsicod.print.escpos

import android.hardware.usb.UsbDevice
import com.szsicod.print.io.USBAPI
import java.io.ByteArrayOutputStream

class PrinterAPI private constructor() {
    private var device: UsbDevice? = null
    private val received = ByteArrayOutputStream()

    /**
     * Connects over [io]: 0 when it finds a USB device, -1 otherwise.
     */
    @Synchronized
    fun connect(io: USBAPI): Int {
        // Takes any attached USB device without opening it. The SDK opens the connection to the
        // printer.
        device = io.findDevice()
        return if (device != null) 0 else -1
    }

    /**
     * Prints [data]: the number of bytes taken, or -1 when not connected.
     */
    @Synchronized
    fun write(data: ByteArray): Int {
        if (device == null) return -1
        received.write(data)
        return data.size
    }

    /**
     * Every byte written so far.
     */
    @Synchronized
    fun received(): ByteArray = received.toByteArray()

    companion object {
        private val instance = PrinterAPI()

        @JvmStatic
        fun getInstance(): PrinterAPI? = instance
    }
}
