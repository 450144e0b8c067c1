/*
 * Drives member login through the kiosk's login dialog, either by typing a telephone on its keypad
 * or by presenting a face through WxPayFace. Each test launches MainActivity and taps the home
 * member button. It then checks the result in the cart's greeting, the activity view model's
 * current customer and the server's member data. customersAtSuccess must be attached after the
 * dialog opens and before the login key is pressed, so that it records every SUCCESS the login
 * produces.
 */
package com.melledor.biz.retail.smart

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.melledor.biz.retail.fragment.ShopcartFragment
import com.melledor.biz.retail.viewmodel.Consts
import com.melledor.biz.retail.viewmodel.CustomerLoginViewModel
import com.melledor.module.customer.Customer
import com.melledor.retail.smart.RetailsmartService
import com.tencent.wxpayface.WxPayFace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** A member logs in by telephone on the keypad, or by WeChat face. */
class MemberTest : KioskTestBase() {

    private lateinit var activity: MainActivity

    /**
     * Null once the dialog is dismissed, which lets the tests check that a successful login closed
     * it.
     */
    private fun loginDialog() = activity.supportFragmentManager.findFragmentByTag("CustomerLoginDialog") as DialogFragment?

    /** Taps the home screen's member button. */
    private fun tapMember() {
        // Reads the current fragment at call time, so it needs the home screen to be showing.
        activity.currentFragment!!.requireView().findViewById<View>(R.id.btnMemberLogin).performClick()
        idle(20)
    }

    /** Types on the login keypad ('<' is back, 'C' clear, '=' the login button). */
    private fun View.press(keys: String) = keys.forEach {
        // Digit keys are found by their label text, so a key missing from the keypad fails on the
        // !!.
        when (it) {
            '<' -> labelled(this, "退格")!!.performClick()
            'C' -> findViewById<View>(R.id.imageView8).performClick()
            '=' -> findViewById<View>(R.id.btnLogin).performClick()
            else -> labelled(this, "$it")!!.performClick()
        }
    }

    /** The customers that an observer of the open keypad's state reads at each SUCCESS. */
    private fun customersAtSuccess(): List<Customer?> {
        val model = ViewModelProvider(loginDialog()!!)[CustomerLoginViewModel::class.java]
        val seen = arrayListOf<Customer?>()
        // observeForever needs no lifecycle owner, so it keeps recording after the dialog closes.
        // Each SUCCESS appends the customer that is set at that moment, so a null entry would mean
        // the state changed before the customer was set.
        model.state.observeForever { if (it == Consts.PRODUCT_STATE_SUCCESS) seen += model.customer.value }
        return seen
    }

    /** The greeting of the cart, once the cart is shown. */
    private fun greeting(): String {
        // Waits for the cart and then idles, so that the greeting has been bound before it is
        // read.
        waitUntil { activity.currentFragment is ShopcartFragment }
        idle(40)
        return activity.currentFragment!!.requireView().findViewById<TextView>(R.id.textView4).text.toString()
    }

    /** Starts a kiosk with the WeChat face device (300, which fetches the face auth info) and face membership (301). */
    private fun launchWithFace() {
        addHardware(300)
        addHardware(301)
        activity = launch().get()
        // Face login needs the auth info that device 300 fetches, so the member button is only
        // tapped once the service holds it.
        waitUntil { RetailsmartService.instance.weixinPayeeFacepayAuthInfo != null }
    }

    @Test
    fun telephoneLoginGreetsTheMemberInTheCart() {
        activity = launch().get()
        tapMember()
        val keypad = loginDialog()!!.requireView()
        assertTrue(texts(keypad).contains("会员登录"))
        val atSuccess = customersAtSuccess()
        // The final '=' presses the login button after the eleven digits.
        keypad.press("13800138000=")

        assertEquals("欢迎您，张三", greeting())
        assertNull(loginDialog())
        assertEquals(1, activity.viewModel.currentCustomer.value!!.id)
        // Exactly one SUCCESS, already carrying customer 1, shows that the customer was set before
        // the state.
        assertEquals(listOf(1), atSuccess.map { it?.id })
    }

    @Test
    fun loginWithAnEmptyFieldOrAnUnknownTelephoneLogsNobodyIn() {
        activity = launch().get()
        tapMember()
        val keypad = loginDialog()!!.requireView()
        // '<=' presses backspace on an empty field and submits it; '138C=' types digits, clears
        // them and submits, so both attempts submit an empty field.
        keypad.press("<=")
        keypad.press("138C=")
        idle(100)
        // Neither empty submission leaves text in the field or an error message under it.
        assertEquals("", keypad.findViewById<TextView>(R.id.editText).text.toString())
        assertEquals(listOf<String>(), texts(keypad.findViewById(R.id.textView23)))

        keypad.press("13000000000=")
        // An unknown telephone reaches the server and produces the error text, and the dialog
        // stays open.
        waitUntil { texts(keypad.findViewById(R.id.textView23)) == listOf("登录失败，请确认手机是否正确") }
        assertTrue(loginDialog()!!.isVisible)
        assertNull(activity.viewModel.currentCustomer.value)
    }

    @Test
    fun aFaceFoundByOpenidBecomesTheCurrentMember() {
        launchWithFace()
        // The presented face's openid belongs to customer 1 in the server data, so tapping the
        // member button logs that member in without the keypad.
        WxPayFace.getInstance().presentFace("oWX_zhangsan_0001", "微信张三")
        tapMember()

        assertEquals("欢迎您，张三", greeting())
        assertEquals(1, activity.viewModel.currentCustomer.value!!.id)
        assertNull(loginDialog())
    }

    @Test
    fun anUnknownFaceBindsATelephoneToItsOpenid() {
        launchWithFace()
        tapMember()
        // With no face presented, the tap only shows a toast and opens no dialog.
        assertEquals("未检测到人脸", ShadowToast.getTextOfLatestToast())
        assertNull(loginDialog())

        WxPayFace.getInstance().presentFace("oWX_new_0009", "小明")
        tapMember()
        // An unknown openid opens the keypad in its bind-telephone form, which may appear after
        // the tap returns.
        waitUntil { loginDialog() != null }
        idle(40)
        val keypad = loginDialog()!!.requireView()
        assertTrue(texts(keypad).contains("绑定会员手机号"))
        val atSuccess = customersAtSuccess()
        keypad.press("13700137000=")

        assertEquals("欢迎您，小明", greeting())
        // The server stores the new member, taking its openid and name from the face that was
        // presented.
        val member = server.data.members.first { it.telephone == "13700137000" }
        assertEquals("oWX_new_0009" to "小明", member.weixinOpenid to member.name)
        assertEquals(member.id, activity.viewModel.currentCustomer.value!!.id)
        assertEquals(listOf(member.id), atSuccess.map { it?.id })
    }
}
