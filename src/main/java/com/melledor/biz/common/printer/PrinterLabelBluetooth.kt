/*
 * Drives a printer over a Bluetooth RFCOMM socket to whatever device has been assigned. A caller
 * sets device, calls connect to open the socket and keep it, then send writes bytes to its output
 * stream and disconnect closes it. name, deviceId and isConnected read from device and the socket,
 * and fall back to an empty string or false when these are unset.
 */
package com.melledor.biz.common.printer

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import com.melledor.biz.common.consts.ConstPrinter
import java.io.IOException
import java.util.UUID
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class PrinterLabelBluetooth : Printer, AnkoLogger {
    override fun send(data: ByteArray, callback: PrinterCallback) {
        TODO("not implemented")
    }

    override val name: String
        get() = if (device != null) device!!.name else ""
    override val deviceId: String
        get() = if (device != null) device!!.address else ""

    @Throws(IOException::class)
    override fun disconnect() {
        bluetoothSocket?.close()
    }

    @Throws(IOException::class)
    override fun send(data: ByteArray):Boolean {
        if (bluetoothSocket != null) {
            // Writes the whole array and flushes it; nothing is written, and false is returned, when
            // there is no socket.
            bluetoothSocket!!.outputStream.write(data, 0, data.size)
            bluetoothSocket!!.outputStream.flush()
            info("发送" + data.size + "字节数据")
        }
        return bluetoothSocket != null
    }
    override val type: Int
        get() = ConstPrinter.POS_BLUETHOOTH
    @Throws(IOException::class)
    override fun connect():Boolean {
        var ret:Boolean = false
        val uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        // device must be set before connect; an IOException from creating the socket propagates,
        // since creation sits outside the try block.
        val bluetoothSocket2 = device!!.createRfcommSocketToServiceRecord(uuid)
        try {
            bluetoothSocket2.connect()
            // The socket is stored only after a successful connect, so a failed attempt leaves any
            // earlier socket in place.
            bluetoothSocket = bluetoothSocket2
            ret = true
        }catch (ex:Exception){
            // A socket that failed to connect is closed, not left open.
            bluetoothSocket2.close()
        }
        return ret
    }

    override val isConnected: Boolean
        get() = bluetoothSocket?.isConnected ?: false

    var device: BluetoothDevice? = null

    /**
     * disconnect closes this socket but does not clear it; isConnected reads the socket's own
     * state rather than whether it is null.
     */
    var bluetoothSocket: BluetoothSocket? = null
}
