/*
 * Holds the shopper-step helpers that the payment tests build on, and the QR payment tests
 * themselves. A test calls start, then reaches the cart, adds codes on the barcode keypad,
 * optionally logs in, and opens the payment choice and then the QR screen. pay holds the server's
 * answer while the code is presented, so the paying dialog can be seen before the result arrives.
 * Each step waits for the screen or fragment it leads to, so the next step can act on screen
 * straight away. The QrPayTest cases cover success by scanner and by face device, invalid codes, a
 * missing payee, a declined payment, a network error and the pay-amount screen.
 */
package com.melledor.biz.retail.smart

import android.view.View
import androidx.fragment.app.Fragment
import com.melledor.biz.retail.fragment.PayFragment
import com.melledor.biz.retail.fragment.PaySuccessFragment
import com.melledor.biz.retail.fragment.QrpayFragment
import com.melledor.biz.retail.fragment.ShopcartFragment
import com.tencent.wxpayface.WxPayFace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import standin.Payee

/** A shopper's steps up to the payment, shared by QrPayTest, CardAndFacePayTest and OrderTest. */
abstract class PayFlow : KioskTestBase() {
    protected lateinit var activity: MainActivity
    protected val model get() = activity.viewModel
    /**
     * Read again on each access, so it always follows the fragment currently shown; it fails if no
     * fragment is shown.
     */
    protected val screen: View get() = activity.currentFragment!!.requireView()

    protected fun start() {
        activity = launch().get()
    }

    /**
     * A missing id returns null from findViewById and fails on the call.
     */
    protected fun click(root: View, id: Int) = root.findViewById<View>(id).performClick()

    /** Types the digits on a keypad dialog, then its confirm button. */
    private fun type(keypad: View, digits: String) {
        digits.forEach { labelled(keypad, "$it")!!.performClick() }
        (keypad.findViewById(R.id.btnEnter) ?: keypad.findViewById<View>(R.id.btnLogin)).performClick()
    }

    protected fun shown(tag: String): Fragment {
        var f: Fragment? = null
        // Only a resumed fragment counts, so the caller gets a dialog whose view is ready. The
        // lambda's assignment carries the found fragment out of the wait.
        waitUntil { f = activity.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed }; f != null }
        return f!!
    }

    /** Home's Start button. */
    protected fun openCart() {
        click(screen, R.id.btnStart)
        waitUntil { activity.currentFragment is ShopcartFragment }
    }

    /** Types each product's code on the cart's keypad. */
    protected fun addToCart(vararg upcs: String) = upcs.forEach {
        // Each code must raise currentQty by exactly one, so the codes are added one at a time.
        // From 0, for example, the wait ends at 1 before the next code is typed.
        val qty = model.currentQty.value!!
        click(screen, R.id.btnInputBarcode)
        type(shown("barcodeDialog").requireView(), it)
        waitUntil { model.currentQty.value == qty + 1 }
    }

    /** Logs in on the member keypad that [button] of the current screen opens. */
    protected fun login(button: Int, telephone: String) {
        click(screen, button)
        type(shown("CustomerLoginDialog").requireView(), telephone)
        // Waits for both the logged-in member and the return to the cart, so the caller can
        // continue on the cart screen.
        waitUntil { model.currentCustomer.value?.telephone == telephone && activity.currentFragment is ShopcartFragment }
    }

    /** The cart's submit button: the payment choice. */
    protected fun openPayment(): View {
        click(screen, R.id.btnSubmitPay)
        // The returned view is the payment choice dialog, on which the caller picks a method.
        return shown("SelectPaymentDialog").requireView()
    }

    /** Chooses QR on the payment choice. */
    protected fun openQrPay() {
        click(openPayment(), R.id.lvQr)
        waitUntil { activity.currentFragment is QrpayFragment }
    }

    /**
     * Presents a payment code ([present]: the scanner by default) and holds the server's answer until
     * the paying dialog is on screen, as a payment network's delay would.
     */
    protected fun pay(code: String, present: (String) -> Unit = ::scan) = server.holdingAnswers {
        present(code)
        waitUntil { activity.supportFragmentManager.findFragmentByTag("payingDialog")?.isVisible == true }
    }

    /**
     * Null when no paying dialog is shown, which the tests check after a payment ends.
     */
    protected fun payingDialog() = activity.supportFragmentManager.findFragmentByTag("payingDialog")

    /** The success screen's close button: back home (which also stops its countdown). */
    protected fun closeSuccess() {
        click(screen, R.id.btnBackHome)
        waitUntil { activity.currentFragment !is PaySuccessFragment }
    }
}

/** Paying by payment code, and the pay-amount screen. */
class QrPayTest : PayFlow() {
    private val wechatCode = "134567890123456789"
    private val alipayCode = "2812345678901234"

    @Test
    fun aScannedWechatCodePaysThroughThePayingDialogAndTheQrScreenGoesBackToTheCart() {
        start(); openCart(); addToCart("6901234560022")
        openQrPay()
        assertTrue(texts(screen).contains("¥2.00"))
        click(screen, R.id.btnBack)
        waitUntil { activity.currentFragment is ShopcartFragment }

        openQrPay()
        pay(wechatCode)
        waitUntil { activity.currentFragment is PaySuccessFragment }
        val payment = server.payments.single()
        // Payee 1 with the 2.0 total of the ¥2.00 product, recorded as successful.
        assertEquals(listOf(1, 2.0, true), listOf(payment.payeeId, payment.total, payment.success))
        assertEquals(wechatCode, payment.code)
        assertNull(payingDialog())
        closeSuccess()
    }

    @Test
    fun theFaceDevicesCameraReadsAnAlipayCode() {
        addHardware(302)
        start(); openCart(); addToCart("6901234560022")
        openQrPay()
        // The code comes from the face device's camera instead of the scanner, and it is charged
        // to payee 2.
        pay(alipayCode) { WxPayFace.getInstance().presentCode(it) }
        waitUntil { activity.currentFragment is PaySuccessFragment }
        assertEquals(listOf(2 to alipayCode), server.payments.map { it.payeeId to it.code })
        closeSuccess()
    }

    @Test
    fun aOneCharacterCodeIsInvalidAndAMissingPayeeUnavailable() {
        // Without a WXPAY payee, a valid WeChat code has nowhere to be paid.
        server.data.payees.removeIf { it.type == "WXPAY" }
        start(); openCart(); addToCart("6901234560022")
        openQrPay()
        // A one-character code is rejected with no request: after the idle, the server holds no
        // payment.
        scan("1")
        waitUntil { spoken().contains("付款码无效") }
        scan(wechatCode)
        waitUntil { spoken().contains("支付方式无效") }
        idle(200)
        assertTrue(server.payments.isEmpty())
        assertTrue(activity.currentFragment is QrpayFragment)
    }

    @Test
    fun aDeclinedOrUnsentPaymentShowsItsReasonAndNoSuccessScreen() {
        start(); openCart(); addToCart("6901234560022")
        openQrPay()
        val toasts = ShadowToast.shownToastCount()
        // This code reaches the server and is declined there: the payment is recorded as
        // unsuccessful, and a toast shows the reason.
        pay("139")
        waitUntil { ShadowToast.shownToastCount() == toasts + 1 }
        assertEquals("付款码无效", ShadowToast.getTextOfLatestToast())
        assertFalse(server.payments.single().success)
        idle(200)
        assertTrue(activity.currentFragment is QrpayFragment)
        assertNull(payingDialog())
        assertTrue(server.orders.isEmpty())

        // With the server stopped, the scan produces the network error toast, and the kiosk stays
        // on the QR screen.
        server.stop()
        scan(wechatCode)
        waitUntil { ShadowToast.shownToastCount() == toasts + 2 }
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.currentFragment is QrpayFragment)
    }

    @Test
    fun thePayScreenInflatesAndItsCancelZerosTheAmount() {
        start()
        val pay = PayFragment()
        activity.showFragment(pay)
        // Setting 12.5 directly shows ¥12.50 after the idle, with no cart needed.
        model.currentPayMoney.value = 12.5
        idle(50)
        assertTrue(texts(pay.requireView()).containsAll(listOf("总额", "¥12.50")))
        click(pay.requireView(), R.id.btnCancel)
        idle(50)
        // Cancel sets the amount to 0.0, which the screen then shows as ¥0.00.
        assertEquals(0.0, model.currentPayMoney.value!!, 0.0)
        assertTrue(texts(pay.requireView()).contains("¥0.00"))
    }
}
