/*
 * Checks both ways of opening the exit question and both answers, then that destroying the
 * activity unbinds the push account and reports the device offline. exitAlert waits until the
 * latest dialog is a showing AlertDialog and checks its question text.
 */
package com.melledor.biz.retail.smart

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.melledor.biz.retail.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Leaving the kiosk, and what it undoes when its activity is destroyed.
 */
class ExitTest : KioskTestBase() {

    /** The exit question, once it is showing. */
    private fun exitAlert(): AlertDialog {
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(alert.window!!.decorView).contains("确定要退出自助收银吗？"))
        return alert
    }

    @Test
    fun theBackKeyAsksAndYesFinishes() {
        val activity = launch().get()
        // Down and up together make one back press.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))

        exitAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun aLongPressOnTheVersionAsksAndNoStays() {
        val activity = launch().get()
        (activity.currentFragment as HomeFragment).requireView().findViewById<View>(R.id.lvVer).performLongClick()

        val alert = exitAlert()
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // No closes the question and the activity keeps running.
        waitUntil { !alert.isShowing }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun destroyUnbindsThePushAccountAndGoesOffline() {
        val controller = launch()
        // Online on the server and bound as push account under the device's sn.
        waitUntil { server.isOnline(device.sn) }
        assertEquals(device.sn, PushServiceFactory.getCloudPushService().account)

        controller.pause().stop().destroy()
        // The push account is cleared within destroy, while going offline reaches the server only
        // later, hence the wait.
        assertNull(PushServiceFactory.getCloudPushService().account)
        waitUntil { !server.isOnline(device.sn) }
    }
}
