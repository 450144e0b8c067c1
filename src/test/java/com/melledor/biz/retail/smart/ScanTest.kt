/*
 * Runs the kiosk's scan-to-cart flow in Robolectric. Each test launches MainActivity, taps Start
 * to reach the cart, then feeds in a barcode and watches the product popup and the view model. The
 * helpers read three things: the popup's visible texts, the view model's barcode search state, and
 * the cart as "name qty x price" lines. Steps that must see the popup while it is still searching
 * run inside server.holdingAnswers. The test waits for the answer's state only after that block.
 */
package com.melledor.biz.retail.smart

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The scanner's codes reach the cart through the SCAN_BARCODE broadcast and the product popup. */
class ScanTest : KioskTestBase() {

    /**
     * Set by openCart, which every test calls first.
     */
    private lateinit var activity: MainActivity

    /** Starts the kiosk and taps Start, which opens the cart in product scan mode. */
    private fun openCart() {
        activity = launch().get()
        activity.currentFragment!!.requireView().findViewById<View>(R.id.btnStart).performClick()
        // Lets the Start click's switch to the cart finish before the tests look up views on it.
        idle(20)
    }

    /**
     * Null while no popup is open. The tests wait for it to turn null again as the sign that the
     * popup closed itself.
     */
    private fun popup() = activity.supportFragmentManager.findFragmentByTag("ProductDialog") as DialogFragment?

    /** The popup as it looks now: its visible texts, or "searching" while only the progress shows. */
    private fun popupShows(): List<String> {
        val view = popup()!!.requireView()
        // Data binding applies changes on a later frame. Running the pending bindings first makes
        // the texts match the view model as it is now.
        DataBindingUtil.getBinding<ViewDataBinding>(view)!!.executePendingBindings()
        val texts = texts(view).filter { it.isNotEmpty() }
        // While a lookup is pending, every bound text is empty and progressBar3 shows, which gives
        // ["searching"]. Once a product is found, the non-empty texts are its name and price.
        return if (texts.isEmpty() && view.findViewById<View>(R.id.progressBar3).isShown) listOf("searching") else texts
    }

    /**
     * The tests compare this against 2 and 3. At 2 the popup shows the product, and at 3 it shows
     * the not-found text.
     */
    private fun state() = activity.viewModel.currentBarcodeSearchProductState.value

    /**
     * Example: one cola at 3 prints as "可乐 330ml 1 x 3.0", because the price prints with Kotlin's
     * Double formatting.
     */
    private fun cart() = activity.viewModel.products.value!!.map { "${it.name} ${it.qty} x ${it.price}" }

    @Test
    fun scannerKeysAddANewProductAtTheMemberPriceThenOneMore() {
        openCart()
        // A member logs in on the cart's keypad: new codes are then looked up with the member's id.
        activity.currentFragment!!.requireView().findViewById<View>(R.id.btnLogin).performClick()
        idle(20)
        val login = (activity.supportFragmentManager.findFragmentByTag("CustomerLoginDialog") as DialogFragment).requireView()
        "13800138000".forEach { labelled(login, "$it")!!.performClick() }
        login.findViewById<View>(R.id.btnLogin).performClick()
        // Waits until the server's login answer has set a customer on the view model.
        waitUntil { activity.viewModel.currentCustomer.value != null }

        // The system hands the scanner's keys to the service's (protected) onKeyEvent.
        val scanner = Robolectric.setupService(ScannerAccessibilityService::class.java)
        // onKeyEvent is protected, so it is fetched by reflection and made accessible to be
        // invoked directly.
        val onKey = ScannerAccessibilityService::class.java.getDeclaredMethod("onKeyEvent", KeyEvent::class.java)
        onKey.isAccessible = true
        fun type(code: String) {
            // Digits map onto the contiguous KEYCODE_0..KEYCODE_9 by offset, and ENTER ends the
            // code. Example: "69" gives KEYCODE_6, KEYCODE_9, KEYCODE_ENTER. Only digit characters
            // give valid keys.
            val keys = code.map { KeyEvent.KEYCODE_0 + (it - '0') } + KeyEvent.KEYCODE_ENTER
            // Each key goes in as a down event, then an up event.
            for (k in keys) for (a in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) onKey.invoke(scanner, KeyEvent(a, k))
        }

        // Inside this block the popup must still show the progress. The found state is awaited
        // only after the block ends.
        server.holdingAnswers {
            type("6901234560015")
            waitUntil { popup()?.isVisible == true }
            assertEquals(listOf("searching"), popupShows())
        }
        waitUntil { state() == 2 }
        assertEquals(listOf("可乐 330ml", "¥3.00"), popupShows())
        // The popup closes by itself, and only then is the product checked in the cart.
        waitUntil { popup() == null }
        assertEquals(listOf("可乐 330ml 1 x 3.0"), cart())

        // A code already in the cart adds one without a lookup.
        type("6901234560015")
        // There is no holdingAnswers here, because the product is already in the cart. The popup
        // shows it at once, and the quantity is already 2 while it is open.
        waitUntil { popup()?.isVisible == true }
        assertEquals(listOf("可乐 330ml", "¥3.00"), popupShows())
        assertEquals(listOf("可乐 330ml 2 x 3.0"), cart())
        // The total is quantity times price: 2 × 3.0 = 6.0, compared within 1e-9 since it is a
        // Double.
        assertEquals(6.0, activity.viewModel.currentTotal.value!!, 1e-9)
        waitUntil { popup() == null }
    }

    @Test
    fun anUnknownCodeShowsNotFoundAndAddsNothing() {
        openCart()
        server.holdingAnswers {
            // This code goes in through scan rather than through scanner key events.
            scan("6900000000000")
            waitUntil { popup()?.isVisible == true }
        }
        waitUntil { state() == 3 }
        assertEquals(listOf("未找到该商品"), popupShows())
        assertTrue(cart().isEmpty())
        waitUntil { popup() == null }
    }

    @Test
    fun aScanWhileTheServerIsDownShowsNotFound() {
        openCart()
        // With the server stopped, the lookup's connection is refused.
        server.stop()
        scan("6901234560022")
        // A refused connection answers at once: its answer is handled before the popup's first frame.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while (state() != 3) {
            check(System.currentTimeMillis() < end) { "no answer" }
            if (looper.isIdle) Thread.sleep(5) else looper.idle()
        }
        // The popup is checked only after the state has settled, since here it appears after the
        // answer.
        waitUntil { popup()?.isVisible == true }
        assertEquals(listOf("未找到该商品"), popupShows())
        assertTrue(cart().isEmpty())
        waitUntil { popup() == null }
    }
}
