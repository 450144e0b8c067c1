/*
 * Pays through the kiosk against the test server by member card and by the two face pay SDKs, then
 * checks the payments and orders the server recorded. Each test starts the kiosk, adds products by
 * barcode, opens the payment choice and taps a row; the card tests vary who is logged in and the
 * card's balance, the face tests which hardware and payees exist.
 */
package com.melledor.biz.retail.smart

import android.view.View
import com.alipay.zoloz.smile2pay.service.Zoloz
import com.melledor.biz.retail.fragment.PaySuccessFragment
import com.melledor.retail.smart.RetailsmartService
import com.tencent.wxpayface.WxPayFace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Paying by member card, by WeChat face (hardware 300) and by Alipay face (310). */
class CardAndFacePayTest : PayFlow() {
    /**
     * Barcodes from the server's product data.
     */
    private val water = "6901234560022"
    private val cola = "6901234560015"

    /** Member 李四 has 5.00 on card 8800000000000002; cola (member price 3.00) and water (2.00) cost exactly that. */
    @Test
    fun aMemberCardHoldingExactlyTheTotalPaysWithTheMemberPayee() {
        start()
        login(R.id.btnMemberLogin, "13900139000")
        addToCart(cola, water)
        click(openPayment(), R.id.lvCard)
        waitUntil { activity.currentFragment is PaySuccessFragment }
        val payment = server.payments.single()
        // Payee 4 is the card payee here, and the card number is the payment code.
        assertEquals(4 to "8800000000000002", payment.payeeId to payment.code)
        // 5.00 less 3.00 and 2.00 leaves exactly 0.
        assertEquals(0.0, server.balance("8800000000000002")!!, 0.0)
        waitUntil { server.orders.isNotEmpty() }
        assertEquals(4, server.orders.single().payeeId)
        closeSuccess()
    }

    @Test
    fun theCardRowNeedsAMemberWithACardAndAShortBalanceIsRefused() {
        start(); openCart()
        // After the member logs in, cola 3.00 and two waters 4.00 make 7.00, above the card's
        // 5.00.
        addToCart(cola, water, water)
        var choice = openPayment()
        // With no member logged in the card row is hidden.
        assertEquals(View.GONE, choice.findViewById<View>(R.id.lvCard).visibility)
        click(choice, R.id.ibClose)

        login(R.id.btnLogin, "13900139000")
        choice = openPayment()
        assertTrue(texts(choice).any { it.contains("5.00") })
        click(choice, R.id.lvCard)
        // Refused by the kiosk itself: no payment reaches the server and the balance stays 5.00.
        idle(200)
        assertEquals("支付失败:余额不足", ShadowToast.getTextOfLatestToast())
        assertTrue(spoken().contains("支付失败:余额不足"))
        assertTrue(server.payments.isEmpty())
        assertEquals(5.0, server.balance("8800000000000002")!!, 0.0)
    }

    @Test
    fun aCardPaymentTheServerDeclinesAfterTheChoiceClosedIsStillTold() {
        start()
        login(R.id.btnMemberLogin, "13900139000")
        addToCart(cola, water)
        // The card was spent elsewhere since the login: the kiosk still shows 5.00.
        server.holdingAnswers { server.data.members.first { it.telephone == "13900139000" }.money = 1.0 }
        val choice = openPayment()
        // The choice is closed right after the card tap inside the same block, so the decline
        // comes back once it is gone.
        server.holdingAnswers {
            click(choice, R.id.lvCard)
            click(choice, R.id.ibClose)
            idle(50)
        }
        // Unlike the short balance above, this payment does reach the server before being
        // declined.
        waitUntil { server.payments.isNotEmpty() }
        waitUntil { ShadowToast.showedToast("支付失败:余额不足") }
        assertTrue(spoken().contains("支付失败"))
    }

    @Test
    fun wechatFacePayGetsAuthFromTheServerAndPaysWithTheFaceCode() {
        addHardware(300)
        start()
        waitUntil { RetailsmartService.instance.weixinPayeeFacepayAuthInfo != null }
        // The auth info must be ready before payment begins.
        assertTrue(RetailsmartService.instance.weixinPayeeFacepayAuthInfo!!.authinfo.startsWith("AUTH"))
        openCart(); addToCart(water)
        // The face is presented before the face row is tapped.
        WxPayFace.getInstance().presentFace("oWX_zhangsan_0001", "张三")
        click(openPayment(), R.id.lvFace)
        waitUntil { activity.currentFragment is PaySuccessFragment }
        val payment = server.payments.single()
        assertEquals(3, payment.payeeId)
        assertEquals("oWX_zhangsan_0001", payment.params["openid"])
        // The out_trade_no sent equals the payment's sn.
        assertEquals(payment.params["out_trade_no"], payment.sn)
        waitUntil { server.orders.isNotEmpty() }
        assertEquals(3, server.orders.single().payeeId)
        closeSuccess()
    }

    @Test
    fun alipayFacePayVerifiesTheFaceAndPaysWithItsFtoken() {
        addHardware(310)
        start()
        assertTrue(spoken().contains("设备准备就绪"))
        openCart(); addToCart(water)
        Zoloz.getInstance(app).presentFace("2088000000009999")
        click(openPayment(), R.id.lvFace)
        waitUntil { activity.currentFragment is PaySuccessFragment }
        val payment = server.payments.single()
        // Payee 5, with the value given to presentFace as the payment code.
        assertEquals(5 to "2088000000009999", payment.payeeId to payment.code)
        assertEquals("security_code", payment.params["scene"])
        waitUntil { server.orders.isNotEmpty() }
        assertEquals(5, server.orders.single().payeeId)
        closeSuccess()
    }

    @Test
    fun facePayWithoutItsPayeeIsSpokenAsUnavailable() {
        // With no WXPAY_FACE payee, hardware 300 has nothing to pay to.
        server.data.payees.removeIf { it.type == "WXPAY_FACE" }
        addHardware(300)
        start(); openCart(); addToCart(water)
        val choice = openPayment()
        click(choice, R.id.lvFace)
        waitUntil { spoken().contains("微信刷脸支付不可用！") }
        // The choice stays open and nothing is paid.
        assertTrue(choice.isShown)
        assertTrue(server.payments.isEmpty())
    }
}
