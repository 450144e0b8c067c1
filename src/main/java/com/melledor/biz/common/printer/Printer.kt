/*
 * Contract for a printer connection: connect opens it, send pushes raw bytes, disconnect closes
 * it, and properties report identity and state.
 */
package com.melledor.biz.common.printer

import java.io.IOException

interface Printer {

    @Throws(IOException::class)
    fun connect():Boolean

    @Throws(IOException::class)
    fun send(data: ByteArray):Boolean

    @Throws(IOException::class)
    fun disconnect()

    fun send(data: ByteArray, callback: PrinterCallback)

    val isConnected:Boolean

    val type: Int

    val name: String

    val deviceId: String

}
