// Stand-in for android_serialport_api.SerialPortFinder: lists the serial device files of devDir.
package android_serialport_api

import java.io.File

/**
 * The library reads /proc/tty/drivers to find serial drivers. This stub simply lists every tty
 * file.
 */
class SerialPortFinder {
    /**
     * The paths of the files in devDir whose names start with "tty", sorted.
     */
    fun getAllDevicesPath(): Array<String> =
        File(devDir).listFiles().orEmpty().filter { it.name.startsWith("tty") }.map { it.path }.sorted().toTypedArray()

    companion object {
        /** The directory holding the device files. */
        @JvmStatic
        var devDir = "/dev"
    }
}
