/*
 * Before setPrinter is called, the elvis default -1 fails the >= 0 test, so write returns false
 * just as an unconnected PrinterAPI would.
 */
package com.melledor.hardware.printer

import com.szsicod.print.escpos.PrinterAPI

/**
 * A Telpo printer driven through its SDK's PrinterAPI, which must already be connected.
 */
class PrinterTelpoAPI(name: String, pagerSize: Int) : Printer(name, pagerSize) {
    private var printer: PrinterAPI? = null

    fun setPrinter(printer: PrinterAPI) {
        this.printer = printer
    }

    /**
     * PrinterAPI.write answers -1 when it is not connected.
     */
    override fun write(data: ByteArray): Boolean {
        return (printer?.write(data) ?: -1) >= 0
    }
}
