/*
 * Until setSerialPort is called, or when the stream throws an IOException, write returns false
 * rather than throwing, so printText and printBitmap report the failure through their result.
 */
package com.melledor.hardware.printer

import android_serialport_api.SerialPort
import java.io.IOException

/**
 * A printer on a serial port; the bytes go to the port's output stream.
 */
class PrinterSerial(name: String, pagerSize: Int) : Printer(name, pagerSize) {
    private var port: SerialPort? = null

    fun setSerialPort(port: SerialPort) {
        this.port = port
    }

    override fun write(data: ByteArray): Boolean {
        val out = port?.outputStream ?: return false
        return try {
            out.write(data)
            out.flush()
            true
        } catch (e: IOException) {
            false
        }
    }
}
