// Stand-in for the HDX device SDK's hdx.HdxUtil: the built-in printer's serial port is a setting.
package hdx

object HdxUtil {
    /** The device file of the built-in printer. */
    @JvmStatic
    var printerPort = "/dev/ttyS3"

    @JvmStatic
    fun GetPrinterPort(): String = printerPort
}
