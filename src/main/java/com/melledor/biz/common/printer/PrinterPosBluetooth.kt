/*
 * Sends bytes to a Bluetooth printer through an RFCOMM socket opened to the assigned device. The
 * order of use is: set device, call connect to create and keep the socket, send to write and flush
 * bytes, then disconnect to close. The identity properties read device and return an empty string
 * when no device is assigned; isConnected returns false when there is no socket.
 */
package com.melledor.biz.common.printer

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import com.melledor.biz.common.consts.ConstPrinter
import java.io.IOException
import java.util.UUID
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class PrinterPosBluetooth : Printer, AnkoLogger {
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
            // Whole array written, then flushed; skipped entirely, and false returned, without a socket.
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
        // Dereferences device without a check, so it has to be assigned first; any IOException
        // raised while creating the socket escapes connect.
        val bluetoothSocket2 = device!!.createRfcommSocketToServiceRecord(uuid)
        try {
            bluetoothSocket2.connect()
            // Assigned only on success; a failed connect returns false and leaves bluetoothSocket
            // unchanged.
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

    override fun send(data: ByteArray, callback: PrinterCallback) {
        TODO("not implemented")
    }
    var device: BluetoothDevice? = null

    /**
     * Still holds the closed socket after disconnect, so a live link is judged by isConnected, not
     * by null.
     */
    var bluetoothSocket: BluetoothSocket? = null
}
