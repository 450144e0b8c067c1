/*
 * Sends pushed commands to the kiosk as broadcasts and checks what each command does. The commands
 * are: pay sounds and messages spoken or shown as toasts, screen captures and system info uploaded
 * as reports, an upgrade check and an ad update fetched from the server, and an unknown command
 * that is only logged. push idles after each broadcast, and the tests then wait on spoken phrases,
 * toasts or server reports. Where the kiosk reports on its own, the tests count or wait around
 * those reports so that only push-caused effects are compared.
 */
package com.melledor.biz.retail.smart

import android.content.Intent
import com.alibaba.sdk.android.push.MessageReceiver
import com.melledor.biz.retail.fragment.HomeFragment
import com.melledor.iot.IotService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.Ad
import standin.AppVersion

/**
 * Commands pushed to the kiosk, delivered as the push SDK delivers them: a broadcast to
 * MyMessageReceiver (registered in the manifest) whose title is the command and content its JSON.
 */
class PushTest : KioskTestBase() {

    private fun push(title: String, content: String) {
        app.sendBroadcast(
            Intent(MessageReceiver.ACTION_MESSAGE).setPackage(app.packageName)
                .putExtra("title", title).putExtra("content", content)
        )
        // Idles briefly so that the receiver runs before the next push is sent.
        idle(20)
    }

    @Test
    fun paySoundAndMessagesAreSpokenAndShown() {
        launch()
        // The start may already have spoken, so later checks compare against this list plus the
        // new phrases.
        val before = spoken()

        push("PAYSOUND", """{"text":"微信到账10元"}""")
        push("PAYSOUND", "{}")
        push("MESSAGE_NOTIFY", """{"text":""}""")
        push("MESSAGE_NOTIFY", "")
        push("MESSAGE_NOTIFY", """{"text":"请到服务台领取赠品"}""")
        // Five pushes give only three spoken phrases, because both empty messages are handled by
        // toasts alone.
        waitUntil { spoken().size >= before.size + 3 }

        // Without "text" the fallback phrase is spoken; an empty message or payload is only toasted.
        assertEquals(before + listOf("微信到账10元", "支付通知没有数据", "请到服务台领取赠品"), spoken())
        assertTrue(ShadowToast.showedToast("消息内容空"))
        assertTrue(ShadowToast.showedToast("请到服务台领取赠品"))
    }

    @Test
    fun screenCaptureAndSystemInfoReachTheServer() {
        val activity = launch().get()
        // The first timer tick reports the device too; after it, only a pushed report carries this.
        waitUntil { activity.viewModel.times.value!! >= 1 }
        // Only reports sent after this point can carry the location.
        IotService.instance.location = "31.2,121.5"

        // A payload without its task, or an empty one, starts no capture.
        push("APP_SCREEN_CAPTURE", "")
        push("APP_SCREEN_CAPTURE", "{}")
        push("APP_SCREEN_CAPTURE", """{"task_sn":"TASK-7"}""")
        push("SYSTEM_INFO", "{}")
        // The capture and the system report arrive independently, so the wait covers both.
        waitUntil { server.reports.any { it.kind == "screenshot" } && server.reports.any { it.fields["location"] == "31.2,121.5" } }

        val shot = server.reports.single { it.kind == "screenshot" }
        // The capture report's fields are exactly the task number and the device's sn.
        assertEquals(mapOf("task_sn" to "TASK-7", "sn" to device.sn), shot.fields)
        // The uploaded capture holds real image data rather than an empty file.
        assertTrue(shot.file!!.size > 8)
        val report = server.reports.single { it.fields["location"] == "31.2,121.5" }
        assertEquals("device", report.kind)
        assertEquals(device.sn, report.deviceSn)
        // The device report carries this build's version code as a string.
        assertEquals(BuildConfig.VERSION_CODE.toString(), report.fields["version_code"])
    }

    @Test
    fun upgradeCheckAndAdUpdateFetchWhatTheServerHasNow() {
        val activity = launch().get()
        // The server data is changed after launch, so only fetches triggered by the pushes can see
        // it.
        server.data.appVersions.add(AppVersion().apply { versionCode = 21; versionName = "1.2.11" })
        server.data.ads.items = mutableListOf(Ad().apply { sn = "AD1001"; url = "${server.baseUrl}image/AD1001.png" })

        push("APP_UPGRADE_CHECK", "{}")
        push("AD_UPDATE", "{}")
        // A toast names the new version, and a spoken phrase confirms the ad update.
        waitUntil { ShadowToast.showedToast("发现新版本 1.2.11") && spoken().contains("广告更新成功") }

        assertEquals(listOf("AD1001"), activity.viewModel.adSuite.value!!.items.map { it.sn })
    }

    @Test
    fun anUnknownCommandIsOnlyLogged() {
        val activity = launch().get()
        waitUntil { ShadowToast.shownToastCount() == 1 } // the version toast of the start
        val suite = activity.viewModel.adSuite.value
        // Device reports are left out of the count because the kiosk also sends them on its own
        // timer.
        val reports = server.reports.count { it.kind != "device" }

        push("REBOOT", """{"text":"重启"}""")
        // A known command after it marks when the unknown one has been handled.
        push("PAYSOUND", """{"text":"完"}""")
        waitUntil { spoken().isNotEmpty() }

        // The unknown command is written to the DEBUG log under its title.
        assertTrue(ShadowLog.getLogsForTag("DEBUG").any { it.msg == "push message error:REBOOT" })
        assertEquals(listOf("完"), spoken())
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(reports, server.reports.count { it.kind != "device" })
        // The same ad suite object shows that nothing was fetched, and the kiosk stays on home
        // without finishing.
        assertSame(suite, activity.viewModel.adSuite.value)
        assertTrue(activity.currentFragment is HomeFragment)
        assertFalse(activity.isFinishing)
    }
}
