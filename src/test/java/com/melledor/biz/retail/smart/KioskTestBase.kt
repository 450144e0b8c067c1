/*
 * Base for the kiosk tests: before each test it starts a fresh server, points the IoT and ad
 * services at it, sets the device's Android id and resets the process-wide singletons; after each
 * it destroys every kiosk it tracked and stops the server. Subclasses start kiosks through launch
 * or track, wait with waitUntil and idle, which move the main looper in step with real time, and
 * read the screen through labelled, texts, showsImage and spoken.
 */
package com.melledor.biz.retail.smart

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.drawee.view.SimpleDraweeView
import com.melledor.ad.AdService
import com.melledor.biz.common.consts.ConstAction
import com.melledor.hardware.HardwareService
import com.melledor.iot.IotService
import com.melledor.retail.smart.RetailsmartService
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import standin.StandInServer
import java.util.concurrent.TimeUnit

/**
 * Runs the kiosk as it runs on its device: MainActivity under Robolectric against the stand-in
 * servers, started on a free localhost port for each test with a fresh copy of their data.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class KioskTestBase {
    protected lateinit var server: StandInServer
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Read through server each time, so changes a test makes to the first device before launch are
     * what the kiosk gets.
     */
    protected val device get() = server.data.devices[0]
    /**
     * Every controller passed to track, closed in stopServers.
     */
    private val kiosks = arrayListOf<ActivityController<MainActivity>>()

    @Before
    fun startServers() {
        server = StandInServer.start()
        IotService.instance.serverUrl = server.baseUrl
        AdService.instance.serverUrl = server.baseUrl
        // ANDROID_ID is set to the first device's androidId in the data.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device.androidId)
        // The services are process-wide singletons: each test starts from a kiosk that never ran.
        RetailsmartService.instance.apply {
            // An empty token is what launch waits to see replaced.
            token = ""; mall = null; shop = null; payees = listOf(); weixinPayee = null; alipayPayee = null
            weixinFacepayPayee = null; alipayFacepayPayee = null; weixinPayeeFacepayAuthInfo = null
        }
        IotService.instance.apply { device = null; location = ""; address = "" }
        AdService.instance.apply { adSuite = null; location = ""; address = "" }
        HardwareService.instance.apply { printerPos = null; posLogo = null }
        // Assent keeps one pending permission request per process, never answered under Robolectric.
        Class.forName("com.afollestad.assent.internal.Assent").getDeclaredField("instance")
            .apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopServers() {
        // A kiosk left running keeps its scanner receiver and would take the next test's scans.
        kiosks.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        // Stopped only after the tracked kiosks are destroyed.
        server.stop()
    }

    /** A kiosk the test starts itself; it is closed after the test. */
    protected fun track(controller: ActivityController<MainActivity>) = controller.also { kiosks += it }

    /** Gives the device the data's spare hardware entry of this type, before the kiosk starts. */
    protected fun addHardware(type: Int) {
        // first() fails if the data holds no spare entry of this type; a second call for a type
        // adds the same entry again.
        device.hardware.add(server.data.otherHardware.first { it.type == type })
    }

    /** Starts the kiosk and waits until it is authorized and its bags and ads have arrived. */
    protected fun launch(): ActivityController<MainActivity> {
        // setup() takes the activity through create, start, resume and visible.
        val controller = track(Robolectric.buildActivity(MainActivity::class.java).setup())
        waitUntil {
            RetailsmartService.instance.token.isNotEmpty() &&
                controller.get().viewModel.bags.value != null && AdService.instance.adSuite != null
        }
        return controller
    }

    /** Runs the main looper, its clock following the real one, until the condition holds. */
    protected fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The deadline is wall-clock time; check throws IllegalStateException once it passes.
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            // Each round takes about 20 ms, so the default 10 000 ms allows roughly 500 checks.
            idle(20)
        }
    }

    protected fun idle(ms: Long) {
        // Sleeping lets background work such as network calls progress; the looper clock then
        // moves by the same ms and runs the tasks that came due.
        Thread.sleep(ms)
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
    }

    /** What the scanner service sends for a scanned code. */
    protected fun scan(code: String) {
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(ConstAction.SCAN_BARCODE).putExtra("barcode", code))
    }

    /** The view (not a text field) showing this label: a keypad's key, a button. */
    protected fun labelled(v: View, text: String): View? = when {
        // EditText is excluded, so a field holding the same text never matches.
        v is TextView && v !is EditText && v.text.toString() == text -> v
        // Depth first; the first match in child order wins.
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { labelled(v.getChildAt(it), text) }
        else -> null
    }

    /** Draws the image once, as a device frame would, and tells whether Fresco has delivered it. */
    protected fun showsImage(image: SimpleDraweeView): Boolean {
        // At least 1 × 1, since a view not laid out has size 0 and createBitmap rejects a zero
        // side.
        image.draw(Canvas(Bitmap.createBitmap(maxOf(image.width, 1), maxOf(image.height, 1), Bitmap.Config.ARGB_8888)))
        return image.hierarchy.hasImage()
    }

    /** What TtsService has spoken in this test. */
    protected fun spoken(): List<String> {
        // Only the latest TextToSpeech is read; none created yet means nothing spoken.
        val tts: TextToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance() ?: return listOf()
        return shadowOf(tts).spokenTextList
    }

    /** The texts of the visible text views under this view. */
    protected fun texts(view: View): List<String> = when {
        // A hidden view gives nothing, its children included; results follow child order.
        !view.isShown -> listOf()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }
}
