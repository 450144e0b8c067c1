/*
 * Checks what happens after a payment: the order uploaded to the server, the receipt written to
 * the serial printer, the success screen's countdown, its reprint and payment ad, and the spoken
 * error when an upload fails. Before each test, the printer port and the serial finder's device
 * directory are pointed at a temp ttyS3 file, and hardware 101 is registered. receipt reads that
 * file back, so each check sees everything printed so far. These global port settings are put back
 * after each test.
 */
package com.melledor.biz.retail.smart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android_serialport_api.SerialPortFinder
import com.facebook.drawee.view.SimpleDraweeView
import com.melledor.biz.retail.fragment.HomeFragment
import com.melledor.biz.retail.fragment.PaySuccessFragment
import com.melledor.hardware.HardwareService
import com.melledor.module.finance.FinancePayResponse
import com.melledor.retail.smart.RetailsmartService
import hdx.HdxUtil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import standin.Ad
import java.io.File
import java.nio.charset.Charset
import java.nio.file.Files

/** What follows a payment. The kiosk prints on its serial printer, whose port is a temp file. */
class OrderTest : PayFlow() {
    private lateinit var port: File
    /**
     * Decodes the bytes as GBK, the encoding the Chinese receipt text is checked in; it rereads
     * the whole file on every access.
     */
    private val receipt get() = String(port.readBytes(), Charset.forName("GBK"))

    @Before
    fun serialPrinter() {
        // The temp directory and file are deleted when the JVM exits, and each test gets a fresh
        // one.
        val dir = Files.createTempDirectory("dev").toFile().apply { deleteOnExit() }
        port = File(dir, "ttyS3").apply { createNewFile(); deleteOnExit() }
        HdxUtil.printerPort = port.path
        SerialPortFinder.devDir = dir.path
        // Registered before any test launches the kiosk, so the serial printer connects at start.
        addHardware(101)
    }

    @After
    fun restorePorts() {
        // Both are global settings, so they are reset for the tests that follow.
        HdxUtil.printerPort = "/dev/ttyS3"
        SerialPortFinder.devDir = "/dev"
    }

    private fun payWechat() {
        openQrPay()
        pay("134567890123456789")
        waitUntil { activity.currentFragment is PaySuccessFragment }
    }

    @Test
    fun thePaidOrderIsUploadedWithCartBagsPayeeAndMemberAndItsReceiptPrintedLogoFirst() {
        start()
        // Waiting for the logo ensures that the receipt begins with it, which is checked after the
        // text.
        waitUntil { HardwareService.instance.posLogo != null }
        login(R.id.btnMemberLogin, "13800138000")
        addToCart("6901234560015")
        // The bag button (its label's id is not found at run time, so by its label).
        (labelled(screen, "购物袋")!!.parent as View).performClick()
        val bags = shown("bagDialog").requireView().findViewById<RecyclerView>(R.id.rvItems)
        waitUntil { bags.childCount > 0 }
        // One tap on plus adds one bag, which appears as product 201 with qty 1 in the uploaded
        // order.
        click(bags.getChildAt(0), R.id.ivPlus)
        click(bags.rootView, R.id.btnOK)
        payWechat()

        waitUntil { receipt.contains("谢谢惠顾") }
        // single() also asserts that exactly one order and one payment were sent.
        val order = server.orders.single()
        val payment = server.payments.single()
        assertEquals(listOf(101 to 1, 201 to 1), order.products.map { it.productId to it.qty })
        assertEquals(3.5, order.orderAmount, 0.0)
        // Customer 1 comes from the login, payee 1 is the WeChat payee, and mall 1 is the kiosk's
        // mall.
        assertEquals(listOf(1, 1, 1), listOf(order.customerId, order.payeeId, order.mallId))
        assertEquals("WXPAY" to payment.sn, order.payment to order.paySn)
        assertEquals(payment.payinfoId to payment.paymentId, order.payInfoId to order.paymentId)
        // The logo goes first as a raster image (GS v 0), then the receipt's text (ESC @ ...).
        assertArrayEquals(byteArrayOf(0x1D, 0x76, 0x30), port.readBytes().copyOf(3))
        // The amount 3.5 prints as 3.50, next to the order number, the member and the payment
        // method.
        assertTrue(listOf(order.sn, "张三", "微信支付", "3.50").all { receipt.contains(it) })
        closeSuccess()
    }

    @Test
    fun theSuccessScreenCountsDownReprintsShowsThePaymentsAdAndGoesHome() {
        start()
        // From now on a payment answers with a new ad, so it differs from the cached suite's.
        server.data.ads.payed.add(0, Ad().apply { sn = "AD2002"; url = server.baseUrl + "image/AD2001.png" })
        openCart(); addToCart("6901234560022")
        payWechat()
        assertTrue(texts(screen).contains("关闭（15s）"))
        waitUntil { texts(screen).contains("关闭（14s）") }
        // A report for AD2002 shows that the success screen used the payment's new ad instead of
        // the cached one.
        waitUntil { server.reports.any { it.kind == "ad" && it.fields["ad_sn"] == "AD2002" } }
        waitUntil { showsImage(screen.findViewById<SimpleDraweeView>(R.id.adIv)) }

        waitUntil { receipt.contains("谢谢惠顾") }
        // The bytes of the first print; a reprint must append exactly the same bytes, so the file
        // then equals them twice over.
        val once = port.readBytes()
        assertTrue(texts(screen).contains(server.orders.single().sn))
        click(screen, R.id.tvPrintOrder)
        // Waits for the length to double so that the comparison sees the whole reprint.
        waitUntil { port.length() >= 2L * once.size }
        assertArrayEquals(once + once, port.readBytes())

        closeSuccess()
        assertTrue(activity.currentFragment is HomeFragment)
        // Going home also empties the cart.
        assertTrue(model.products.value!!.isEmpty())
    }

    @Test
    fun theCountdownStopsWithTheKioskAndRunsOnceWhileShownWhenItComesBack() {
        val kiosk = launch()
        activity = kiosk.get()
        openCart(); addToCart("6901234560022")
        payWechat()
        val success = activity.currentFragment as PaySuccessFragment
        // A lambda, so each call recounts the reports as they stand at that moment.
        val adReports = { server.reports.count { it.kind == "ad" } }
        // The product popup closes itself after a second; the kiosk stops after that.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("ProductDialog") == null }

        // While stopped, the countdown must not tick: times stays the same across 1500 of idle.
        kiosk.pause().stop()
        val stoppedAt = success.times
        idle(1500)
        assertEquals(stoppedAt, success.times)

        // Resuming must start a single countdown. From 15s, the 12s label is the third tick, so it
        // appears at least about three seconds after resuming, not sooner as it would with two
        // timers running.
        val shownAgain = System.currentTimeMillis()
        kiosk.restart().resume()
        waitUntil { texts(screen).contains("关闭（12s）") }
        // One countdown: its third tick comes three seconds after the start.
        assertTrue(System.currentTimeMillis() - shownAgain >= 2500)

        closeSuccess()
        // Pairs the tick count with the ad report count so that one assertion covers both after
        // the kiosk is cycled.
        val closedAt = success.times to adReports()
        kiosk.pause().stop().restart().resume()
        idle(1500)
        // Hidden, the screen neither counts down nor shows its ad.
        assertEquals(closedAt, success.times to adReports())
    }

    @Test
    fun anOrderUploadThatFailsIsSpoken() {
        start(); openCart(); addToCart("6901234560022")
        // With the server stopped, the upload fails. The model is called directly with a
        // successful pay response and the WeChat payee, so no payment step is needed.
        server.stop()
        model.uploadOrder(FinancePayResponse().apply { success = true; sn = "PAY-1" }, RetailsmartService.instance.weixinPayee!!)
        waitUntil { spoken().contains("订单上传失败") }
    }
}
