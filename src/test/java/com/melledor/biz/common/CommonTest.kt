/*
 * Runs Robolectric tests of common pieces: both Bluetooth printer classes through one shared
 * connect, send and disconnect path, a failed connect, the SpaService address builders, and the
 * scanner accessibility service. The printer checks build a shadow device, hand it to the printer,
 * then read back from the shadow socket's output sink what send wrote. The scanner check binds the
 * service, connects it through its binder and records every local scan broadcast before pressing
 * keys.
 */
package com.melledor.biz.common

import android.accessibilityservice.IAccessibilityServiceClient
import android.accessibilityservice.IAccessibilityServiceConnection
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Binder
import android.os.Looper
import android.view.KeyEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melledor.biz.common.consts.ConstAction
import com.melledor.biz.common.consts.ConstPrinter
import com.melledor.biz.common.printer.Printer
import com.melledor.biz.common.printer.PrinterLabelBluetooth
import com.melledor.biz.common.printer.PrinterPosBluetooth
import com.melledor.biz.common.service.SpaService
import com.melledor.biz.retail.smart.ScannerAccessibilityService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * The Bluetooth POS and label printers over the serial-port profile; the report and
 * card page addresses; and the scanner service's Enter with nothing typed (ScanTest types codes).
 */
@RunWith(RobolectricTestRunner::class)
class CommonTest {

    /**
     * The name is set on the shadow so connectSendClose can check that printer.name comes from the
     * device.
     */
    private fun remoteDevice(): BluetoothDevice =
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:AA:BB:CC").also { shadowOf(it).setName("BT-58") }

    /** Connects, sends bytes that the printer's socket carries, then closes the link. */
    private fun connectSendClose(printer: Printer, device: BluetoothDevice, socket: () -> BluetoothSocket?) {
        assertFalse(printer.isConnected)
        // A printer that has only been given its device starts closed; connect() opens the link
        // and returns true.
        assertTrue(printer.connect())
        assertTrue(printer.isConnected)
        assertEquals("BT-58", printer.name)
        assertEquals(device.address, printer.deviceId)
        // Both printer classes are expected to report ConstPrinter.POS_BLUETHOOTH here, the label
        // printer included.
        assertEquals(ConstPrinter.POS_BLUETHOOTH, printer.type)

        val data = byteArrayOf(0x1B, 0x40, 0x41, 0x0A)
        assertTrue(printer.send(data))
        // The socket is fetched only after connect() and send(), when the printer holds it.
        val sink = shadowOf(socket()!!).outputStreamSink
        // Reading available() bytes takes everything written so far, so an extra or missing byte
        // in send() fails the array match.
        assertArrayEquals(data, ByteArray(sink.available()).also { sink.read(it) })

        printer.disconnect()
        assertFalse(printer.isConnected)
    }

    @Test
    fun posBluetoothPrinterConnectsSendsAndCloses() {
        val printer = PrinterPosBluetooth()
        val device = remoteDevice()
        printer.device = device
        // A lambda rather than the socket itself, so the value is read after connecting, not at
        // this call.
        connectSendClose(printer, device) { printer.bluetoothSocket }
    }

    @Test
    fun labelBluetoothPrinterConnectsSendsAndCloses() {
        val printer = PrinterLabelBluetooth()
        val device = remoteDevice()
        printer.device = device
        connectSendClose(printer, device) { printer.bluetoothSocket }
    }

    @Test
    fun aFailedBluetoothConnectReturnsFalse() {
        val device = remoteDevice()
        // Robolectric gives every device one socket; once closed it fails to connect, as an
        // unreachable printer does.
        device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")).close()

        // Both printers share the device whose only socket is already closed, so each connect()
        // must fail and leave the printer closed.
        for (printer in listOf(PrinterPosBluetooth().also { it.device = device }, PrinterLabelBluetooth().also { it.device = device })) {
            assertFalse(printer.connect())
            assertFalse(printer.isConnected)
        }
    }

    @Test
    fun reportAndCardAddressesCarryTheirParameters() {
        // Scheme, host and path are compared as one string, the query as a name-to-value map, so
        // parameter order does not matter.
        fun check(url: String, path: String, query: Map<String, String>) {
            val uri = Uri.parse(url)
            assertEquals(url, "https://app-host.example$path", "${uri.scheme}://${uri.host}${uri.path}")
            // getQueryParameter gives a name's first value, so a repeated parameter counts once.
            assertEquals(url, query, uri.queryParameterNames.associateWith { uri.getQueryParameter(it) })
        }
        // The four report addresses share these parameters, the shop id 11 appearing as the text
        // "11".
        val report = mapOf("shop_id" to "11", "token" to "tk", "start_day" to "2024-05-01", "end_day" to "2024-05-31")
        check(SpaService.getBeautyShopReport("tk", 11, "2024-05-01", "2024-05-31"), "/spa/beauty/report/shop", report)
        check(SpaService.getCateringShopReport("tk", 11, "2024-05-01", "2024-05-31"), "/spa/catering/report/shop", report)
        check(SpaService.getSaleShopReport("tk", 11, "2024-05-01", "2024-05-31"), "/spa/sale/report/shop", report)
        check(SpaService.getMarketingActivityReport("tk", 11, "2024-05-01", "2024-05-31"), "/spa/marketing/activity/report", report)
        val card = mapOf("card_id" to "501", "token" to "tk")
        check(SpaService.getCardLog("tk", 501), "/spa/card/log", card)
        check(SpaService.getCardOrder("tk", 501), "/spa/card/order", card)
        check(SpaService.getCardExchange("tk", 501), "/spa/card/exchange", card)
        check(SpaService.addCateringFood("tk", 11, 3), "/spa/catering/food/add",
            mapOf("shop_id" to "11", "category_id" to "3", "token" to "tk"))
    }

    @Test
    fun scannerEnterWithNothingTypedSendsNoScan() {
        // Nullable so a broadcast without a barcode extra is still recorded, as null, and fails
        // the check.
        val scans = arrayListOf<String?>()
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                scans.add(intent.getStringExtra("barcode"))
            }
        }, IntentFilter(ConstAction.SCAN_BARCODE))
        // The system binds the service, connects it, then sends it key events through that binder.
        val service = Robolectric.setupService(ScannerAccessibilityService::class.java)
        // onBind gives the binder the system would call; wrapping it as the client interface
        // reaches the service's key handling.
        val client = IAccessibilityServiceClient.Stub.asInterface(service.onBind(Intent()))
        // init must come before any key event; the connection is the interface's generated default
        // implementation.
        client.init(IAccessibilityServiceConnection.Default(), 1, Binder())
        fun press(vararg codes: Int) {
            // Each key goes down then up; the main looper then runs so broadcasts the service sent
            // are delivered before the check.
            for (k in codes) for (a in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) client.onKeyEvent(KeyEvent(a, k), 0)
            shadowOf(Looper.getMainLooper()).idle()
        }

        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(listOf<String?>(), scans)
        // 4, 2 and Enter give one scan "42"; the second Enter meets an emptied buffer and adds
        // nothing, so one entry is recorded.
        press(KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_ENTER)
        assertEquals(listOf<String?>("42"), scans)
    }
}
