// Stand-in for starting the kiosk on its device: runs MainActivity under Robolectric against StandInServer
// (the management, retail and ad servers), prints what the screen shows and saves a PNG of it.
package standin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.melledor.ad.AdService
import com.melledor.biz.retail.smart.MainActivity
import com.melledor.iot.IotService
import com.melledor.retail.smart.RetailsmartService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Starts the kiosk: `mvn -q test -Dtest=KioskLauncher -Dsurefire.failIfNoSpecifiedTests=false`
 * (surefire's default includes skip this class). The kiosk registers with the data's device, goes
 * online, is authorized and shows its home screen; the texts of its windows are printed and the
 * screen is saved to target/kiosk.png.
 *
 * System properties: standin.port (default 0: a free port), standin.data (the data file),
 * kiosk.qualifiers (the screen, default w540dp-h960dp-port-mdpi), kiosk.timeout (seconds to wait for
 * the authorization, default 30), kiosk.png (the PNG file).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KioskLauncher {
    @Test
    fun launch() {
        val server = StandInServer.start(Integer.getInteger("standin.port", 0))
        try {
            println("stand-in server: ${server.baseUrl}")
            val device = server.data.devices[0]
            IotService.instance.serverUrl = server.baseUrl
            AdService.instance.serverUrl = server.baseUrl
            RuntimeEnvironment.setQualifiers(System.getProperty("kiosk.qualifiers", "w540dp-h960dp-port-mdpi"))
            val app = RuntimeEnvironment.getApplication()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device.androidId)

            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            // Retrofit answers on OkHttp threads and posts back to the main looper: run it, with its
            // clock following the real one, until the kiosk is authorized and its bags and ads arrived.
            val timeout = TimeUnit.SECONDS.toMillis(Integer.getInteger("kiosk.timeout", 30).toLong())
            var waited = 0L
            while (waited < timeout && !ready(activity)) {
                idle(50)
                waited += 50
            }
            // Let the images (logo, ad pages) load and show. Each step draws the windows once, as the
            // device's frames would: Fresco's fade-in starts on an image's first draw.
            repeat(20) {
                idle(50)
                drawFrame()
            }

            println("authorized: ${RetailsmartService.instance.token.isNotEmpty()}, device: ${IotService.instance.device?.sn}, " +
                    "online: ${server.isOnline(device.sn)}, waited ${waited} ms")
            val windows = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
            for (window in windows) {
                val title = (window.layoutParams as? WindowManager.LayoutParams)?.title ?: window.javaClass.simpleName
                println("== window: $title (${window.width}x${window.height})")
                dumpTexts(window, 1)
            }
            if (ShadowToast.shownToastCount() > 0) println("== latest toast: \"${ShadowToast.getTextOfLatestToast()}\"")
            savePng(windows)

            controller.pause().stop().destroy()
            repeat(40) { if (server.isOnline(device.sn)) idle(50) }
            println("server kept: " + server.reports.groupingBy { it.kind }.eachCount() + ", online: ${server.isOnline(device.sn)}")
        } finally {
            server.stop()
        }
    }

    private fun ready(activity: MainActivity) = RetailsmartService.instance.token.isNotEmpty() &&
            activity.viewModel.bags.value != null && AdService.instance.adSuite != null

    private fun idle(ms: Long) {
        Thread.sleep(ms)
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
    }

    private fun drawFrame() {
        for (window in WindowManagerGlobal.getInstance().windowViews.filter { it.isShown && it.width > 0 && it.height > 0 }) {
            window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
        }
    }

    private fun dumpTexts(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) println("  ".repeat(depth) + "${v.javaClass.simpleName}: \"${v.text}\"")
        if (v is ViewGroup) for (i in 0 until v.childCount) dumpTexts(v.getChildAt(i), depth + 1)
    }

    /** Draws the windows in their order, a smaller one (a dialog) centred on the first, dimmed behind as asked. */
    private fun savePng(windows: List<View>) {
        val root = windows.firstOrNull() ?: return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in windows) {
            val params = window.layoutParams as? WindowManager.LayoutParams
            if (window !== root && params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            canvas.save()
            canvas.translate((root.width - window.width) / 2f, (root.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        val out = File(System.getProperty("kiosk.png", "target/kiosk.png")).absoluteFile
        out.parentFile.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $out (${root.width}x${root.height})")
    }
}
