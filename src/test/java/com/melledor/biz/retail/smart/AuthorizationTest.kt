/*
 * Launches the kiosk against the test server and checks what authorization yields: the shop,
 * payees, bags and receipt logo, the login dialog when the server refuses, and the accessibility
 * prompt. The refusal test builds MainActivity itself so it does not wait on launch's token, then
 * restores the device's mall id and taps the dialog to retry.
 */
package com.melledor.biz.retail.smart

import android.content.DialogInterface
import android.graphics.Color
import android.provider.Settings
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AlertDialog
import com.melledor.biz.retail.dialog.LoginDialog
import com.melledor.hardware.HardwareService
import com.melledor.retail.smart.RetailsmartService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The kiosk authorized by its SN, what the mall then starts, the refused authorization
 * and its retry, and the accessibility check of hardware type 900.
 */
class AuthorizationTest : KioskTestBase() {

    /**
     * Every AlertDialog Robolectric recorded as shown in this test, whether still showing or not.
     */
    private fun alerts() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()

    @Test
    fun authorizationGivesMallPayeesAndShopThenLogoAndBags() {
        val activity = launch().get()
        val retail = RetailsmartService.instance

        assertEquals(server.data.shop.name, retail.shop!!.name)
        // Payee ids must match in the server's order.
        assertEquals(server.data.payees.map { it.id }, retail.payees.map { it.id })
        // The last payee of each type is the one a payment code uses.
        assertEquals(1, retail.weixinPayee!!.id)
        assertEquals(2, retail.alipayPayee!!.id)
        // The bags were fetched with the token for the mall.
        assertEquals(listOf("购物袋（大号）" to 0.5, "购物袋（小号）" to 0.3),
            activity.viewModel.bags.value!!.map { it.name to it.price })
        // The receipt logo is the mall's black pos_logo image.
        waitUntil { HardwareService.instance.posLogo != null }
        // Only one pixel is read: a black one at the corner stands for the whole logo.
        assertEquals(Color.BLACK, HardwareService.instance.posLogo!!.getPixel(0, 0))
    }

    @Test
    fun aRefusedAuthorizationShowsTheReasonAndATapRetries() {
        // The device's mall id is set to 2 before starting, which this server data refuses.
        device.mallId = 2
        // Not launch(), which would wait for a token that never comes; track still has it
        // destroyed after the test.
        val activity = track(Robolectric.buildActivity(MainActivity::class.java).setup()).get()
        waitUntil { activity.viewModel.currentLoginState.value == 2 }
        val dialog = activity.supportFragmentManager.findFragmentByTag("loginDialog") as LoginDialog

        assertTrue(texts(dialog.requireView()).contains("设备未绑定商城\n\n点击重新授权"))
        assertEquals("设备未绑定商城", ShadowToast.getTextOfLatestToast())
        // A refusal leaves the token empty, as each test's setup reset it.
        assertEquals("", RetailsmartService.instance.token)
        assertNull(activity.viewModel.mall.value)

        // Restoring the mall id first lets the tap on the message retry and succeed; the dialog is
        // then removed.
        device.mallId = server.data.mall.id
        dialog.requireView().findViewById<View>(R.id.lvMsg).performClick()
        waitUntil { activity.viewModel.bags.value != null }
        assertTrue(RetailsmartService.instance.token.isNotEmpty())
        assertEquals(server.data.mall.id, activity.viewModel.mall.value!!.id)
        assertNull(activity.supportFragmentManager.findFragmentByTag("loginDialog"))
    }

    @Test
    fun accessibilityOffPromptsAndYesOpensTheSettings() {
        addHardware(900)
        val activity = launch().get()
        // single() also fails if the prompt is missing or a second alert was shown.
        val alert = alerts().single()

        assertTrue(texts(alert.window!!.decorView).contains("扫码枪需要开启无障碍服务，是否前往设置打开？"))
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(activity).nextStartedActivity?.action == Settings.ACTION_ACCESSIBILITY_SETTINGS }
    }

    @Test
    fun accessibilityOnDoesNotPrompt() {
        addHardware(900)
        // With the shadow manager reporting accessibility on, no prompt is expected.
        shadowOf(app.getSystemService(AccessibilityManager::class.java)).setEnabled(true)
        launch()

        // Checks only showing alerts, so one built and then dismissed would pass.
        assertFalse(alerts().any { it.isShowing })
    }
}
