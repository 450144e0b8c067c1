// Stand-in for android_serialport_api.SerialPort: a serial device file opened for reading and writing. The real one
// sets the line speed with native code; here the file is used as it is, so baudrate and flags are not applied.
package android_serialport_api

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Throws IOException (FileNotFoundException) when [device] cannot be opened for reading and writing.
 */
class SerialPort @Throws(IOException::class) constructor(device: File, baudrate: Int, flags: Int) {
    val inputStream: InputStream = FileInputStream(device)
    val outputStream: OutputStream = FileOutputStream(device)

    fun close() {
        inputStream.close()
        outputStream.close()
    }
}
