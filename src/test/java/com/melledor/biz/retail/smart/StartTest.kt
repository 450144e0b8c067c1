/*
 * Checks the kiosk's start-up against the fake server. A known device is registered with
 * IotService, and RetailsmartService points at the server's api/ path. The device then goes
 * online, and the login dialog gets the authorization and closes. Finally the mall and the ad
 * suite reach the view model. An unknown android id instead ends in an error alert, with no device
 * set and no login dialog.
 */
package com.melledor.biz.retail.smart

import androidx.appcompat.app.AlertDialog
import com.melledor.biz.retail.dialog.LoginDialog
import com.melledor.biz.retail.fragment.HomeFragment
import com.melledor.iot.IotService
import com.melledor.retail.smart.RetailsmartService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class StartTest : KioskTestBase() {

    @Test
    fun startRegistersGoesOnlineAuthorizesAndLoadsAds() {
        val activity = launch().get()

        assertTrue(activity.currentFragment is HomeFragment)
        assertEquals(device.sn, IotService.instance.device!!.sn)
        // The server's baseUrl ends in a slash, so "api/" is appended to it directly.
        assertEquals("${server.baseUrl}api/", RetailsmartService.instance.baseUrl)
        waitUntil { server.isOnline(device.sn) }
        // The login dialog asked for the authorization and closed once it was given.
        assertNull(activity.supportFragmentManager.findFragmentByTag("loginDialog"))
        assertEquals(server.data.mall.id, activity.viewModel.mall.value!!.id)
        // The test expects each ad URL to arrive with its {base} placeholder replaced by the
        // server's address.
        assertEquals(server.data.ads.items.map { it.url.replace("{base}", server.baseUrl) },
            activity.viewModel.adSuite.value!!.items.map { it.url })
    }

    @Test
    fun anUnregisteredDeviceGetsAnErrorAlert() {
        // The server does not know this android id, so registration fails.
        device.androidId = "unknown"
        val activity = track(Robolectric.buildActivity(MainActivity::class.java).setup()).get()
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }

        // The alert's message is found among the texts of its window's views.
        assertTrue(texts((ShadowDialog.getLatestDialog() as AlertDialog).window!!.decorView).contains("设备信息错误，请联系服务商"))
        assertNull(IotService.instance.device)
        // After the failed registration, no LoginDialog is among the activity's fragments.
        assertFalse(activity.supportFragmentManager.fragments.any { it is LoginDialog })
    }
}
