/*
 * Built by HardwareService.connectPrinterUsb. device stays set even after a failed connect, so a
 * later detach can still be matched against it, while close releases only the connection.
 */
package com.melledor.hardware.printer

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint

/**
 * A USB printer written by bulk transfer to its bulk OUT endpoint. Without a connection (a
 * failed connect) every write fails.
 */
class PrinterUsb(
    name: String,
    pagerSize: Int,
    val device: UsbDevice?,
    private val connection: UsbDeviceConnection?,
    private val endpoint: UsbEndpoint?
) : Printer(name, pagerSize) {

    /**
     * Sent in chunks of 16 KB, the most one bulk transfer takes on older devices.
     */
    override fun write(data: ByteArray): Boolean {
        if (connection == null || endpoint == null) return false
        var offset = 0
        while (offset < data.size) {
            val chunk = data.copyOfRange(offset, minOf(offset + 16384, data.size))
            // 40000 bytes go as 16384, 16384 and 7232. A negative result, on failure or after the
            // 3000 ms timeout, ends the write at once, with the earlier chunks already sent.
            if (connection.bulkTransfer(endpoint, chunk, chunk.size, 3000) < 0) return false
            offset += chunk.size
        }
        return true
    }

    fun close() {
        connection?.close()
    }
}
