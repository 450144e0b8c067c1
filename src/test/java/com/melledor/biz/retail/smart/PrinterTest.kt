/*
 * Checks how HardwareService.printerPos is connected for the USB (100), serial (101) and Telpo
 * (102) printers. USB devices are built through UsbDevice.Builder and put into the shadow
 * UsbManager with or without permission before launch. Later changes reach the kiosk as broadcasts
 * to the manifest's receiver. The serial test points the port at a temp file, and the Telpo tests
 * read the PrinterAPI instance's received data. The global port settings are reset after each
 * test.
 */
package com.melledor.biz.retail.smart

import android.content.Context
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android_serialport_api.SerialPortFinder
import com.melledor.biz.common.consts.ConstAction
import com.melledor.hardware.HardwareService
import com.melledor.hardware.printer.PrinterSerial
import com.melledor.hardware.printer.PrinterTelpoAPI
import com.melledor.hardware.printer.PrinterUsb
import com.szsicod.print.escpos.PrinterAPI
import hdx.HdxUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.charset.Charset
import java.nio.file.Files

/**
 * The USB (100), serial (101) and Telpo (102) printers, connected at start from the
 * registered hardware, and the USB printer following the system's USB broadcasts.
 */
class PrinterTest : KioskTestBase() {
    private val usb get() = app.getSystemService(Context.USB_SERVICE) as UsbManager
    /**
     * Read afresh on each access, so it reflects connects and disconnects made by the broadcasts.
     */
    private val printer get() = HardwareService.instance.printerPos

    @After
    fun restorePorts() {
        HdxUtil.printerPort = "/dev/ttyS3"
        SerialPortFinder.devDir = "/dev"
    }

    /** A USB printer: one interface with a bulk IN endpoint, then the bulk OUT one it prints on. */
    private fun usbDevice(name: String, vid: Int, pid: Int): UsbDevice {
        val bulk = UsbConstants.USB_ENDPOINT_XFER_BULK
        val iface = UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2)
        iface.setEndpoints(arrayOf(UsbEndpoint(0x81, bulk, 64, 0), UsbEndpoint(0x01, bulk, 64, 0)))
        val config = UsbConfiguration(1, "default", 0x80, 50).apply { setInterfaces(arrayOf(iface)) }
        return UsbDevice.Builder(name, vid, pid, 0, 0, 0, "maker", "printer", "1.0", arrayOf(config), "SN",
            false, false, false, false, false)
            .build(object : IUsbSerialReader.Stub() {
                // Returns the same serial for any package that asks.
                override fun getSerial(packageName: String?) = "SN"
            })
    }

    /** The device of the data's USB printer entry (type 100). */
    private fun printerDevice(name: String = "/dev/bus/usb/001/002"): UsbDevice {
        // Taking the vid and pid from the device's hardware entry makes the kiosk recognise the
        // built device as its configured printer.
        val entry = device.hardware.first { it.type == 100 }
        return usbDevice(name, entry.vid, entry.pid)
    }

    /** Delivers a USB broadcast as the system does: to the receiver the manifest registers. */
    private fun broadcast(action: String, usbDevice: UsbDevice, granted: Boolean = false) {
        // setPackage limits delivery to this app's receivers, and the permission extra is always
        // set, false by default.
        app.sendBroadcast(Intent(action).setPackage(app.packageName).putExtra(UsbManager.EXTRA_DEVICE, usbDevice)
            .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted))
        idle(50)
    }

    @Test
    fun usbPrinterPluggedInWithPermissionConnectsAtStart() {
        val plugged = printerDevice()
        // The second argument grants permission in the shadow manager before launch.
        shadowOf(usb).addOrUpdateUsbDevice(plugged, true)
        launch()

        val connected = printer as PrinterUsb
        assertEquals(plugged, connected.device)
        assertEquals("USB小票打印机", connected.name)
        // The USB printer reports pagerSize 2, while the serial one reports 1.
        assertEquals(2, connected.pagerSize)
    }

    @Test
    fun usbPrinterConnectsWhenThePermissionIsGranted() {
        val plugged = printerDevice()
        shadowOf(usb).addOrUpdateUsbDevice(plugged, false)
        launch()
        // Without permission the kiosk only asks for it.
        assertNull(printer)

        // Permission is granted in the shadow manager before the broadcast, so the connect it
        // triggers finds the permission in place.
        shadowOf(usb).addOrUpdateUsbDevice(plugged, true)
        broadcast(ConstAction.USB_PERMISSION, plugged, granted = true)
        waitUntil { printer != null }
        assertEquals(plugged, (printer as PrinterUsb).device)
    }

    @Test
    fun usbAttachConnectsAndOnlyThePrintersDetachDisconnects() {
        launch()
        assertNull(printer)

        val plugged = printerDevice()
        shadowOf(usb).addOrUpdateUsbDevice(plugged, true)
        broadcast(UsbManager.ACTION_USB_DEVICE_ATTACHED, plugged)
        waitUntil { printer != null }
        val connected = printer as PrinterUsb
        assertEquals(plugged, connected.device)

        // Another device, even with the printer's ids, leaves the printer connected.
        broadcast(UsbManager.ACTION_USB_DEVICE_DETACHED, printerDevice("/dev/bus/usb/001/009"))
        // The very same printer instance is still held, not a reconnected one.
        assertEquals(connected, printer)

        // The device is removed from the manager before its detach broadcast, as the system would
        // do.
        shadowOf(usb).removeUsbDevice(plugged)
        broadcast(UsbManager.ACTION_USB_DEVICE_DETACHED, plugged)
        waitUntil { printer == null }
    }

    @Test
    fun serialPrinterOpensTheBuiltInPort() {
        // The same temp ttyS3 setup as the order tests, so the serial printer writes into a file
        // the test can read.
        val dir = Files.createTempDirectory("dev").toFile().apply { deleteOnExit() }
        val port = File(dir, "ttyS3").apply { createNewFile(); deleteOnExit() }
        HdxUtil.printerPort = port.path
        SerialPortFinder.devDir = dir.path
        addHardware(101)
        launch()

        assertTrue(spoken().contains("串口打印机连接成功"))
        val serial = printer as PrinterSerial
        assertEquals(1, serial.pagerSize)
        // printText reports success, and the text is found in the port file decoded as GBK.
        assertTrue(serial.printText("串口测试"))
        assertTrue(String(port.readBytes(), Charset.forName("GBK")).contains("串口测试"))
    }

    @Test
    fun telpoPrinterConnectsThroughTheUsbDeviceItFinds() {
        // Any attached device will do for the Telpo SDK; its ids are not the USB printer's.
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/002/003", 0x0fe6, 0x811e), false)
        addHardware(102)
        launch()

        assertTrue(spoken().contains("打印机连接成功"))
        val telpo = printer as PrinterTelpoAPI
        assertEquals(2, telpo.pagerSize)
        // Counts what PrinterAPI has received before printing, so that the check sees only this
        // print's data.
        val before = PrinterAPI.getInstance()!!.received().size
        assertTrue(telpo.printText("Telpo"))
        assertTrue(PrinterAPI.getInstance()!!.received().size > before)
    }

    @Test
    fun telpoPrinterWithoutAUsbDeviceFailsAndNoPrinterIsSet() {
        // No USB device is added, so the Telpo connect has nothing to open.
        addHardware(102)
        launch()

        assertTrue(spoken().contains("打印机连接失败"))
        assertFalse(spoken().contains("打印机连接成功"))
        // After a failure printerPos stays null, and no success phrase is spoken.
        assertNull(printer)
    }
}
