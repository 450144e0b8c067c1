/*
 * Walks one purchase on a kiosk configured for landscape and checks, at each screen and list row,
 * that the data binding in use is the one generated for the landscape layout. The PayFlow helpers
 * drive the kiosk from home through the cart, the bag dialog and QR payment to the success screen.
 * The server's recorded order links the success screen to that payment. The pay screen and the ad
 * dialog are not on the purchase path, so they are shown directly at the end.
 */
package com.melledor.biz.retail.smart

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.melledor.biz.retail.dialog.AdDialog
import com.melledor.biz.retail.fragment.PayFragment
import com.melledor.biz.retail.fragment.PaySuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The kiosk in landscape: each screen of a purchase binds through its layout-land variant. */
@Config(qualifiers = "land")
class LandscapeTest : PayFlow() {

    /**
     * Returns the simple name of the view's generated binding class, whose Land suffix proves that
     * the layout-land variant was inflated; the !! fails the test when the view has no binding.
     */
    private fun binding(view: View) = DataBindingUtil.getBinding<ViewDataBinding>(view)!!.javaClass.simpleName

    @Test
    fun aPurchaseRunsThroughTheLandscapeScreens() {
        start()
        assertEquals("FragmentHomeBindingLandImpl", binding(screen))
        openCart(); addToCart("6901234560022")
        assertEquals("FragmentShopcartBindingLandImpl", binding(screen))
        assertTrue(texts(screen).contains("¥2.00"))
        // Row 0 is the single product just added by its code.
        val row = screen.findViewById<RecyclerView>(R.id.rvProucts).getChildAt(0)
        assertEquals("RecyclerViewShopcartProductBindingLandImpl", binding(row))

        model.clickBag()
        val bags = shown("bagDialog").requireView()
        assertEquals("DialogBagBindingLandImpl", binding(bags))
        val bagRow = bags.findViewById<RecyclerView>(R.id.rvItems).getChildAt(0)
        assertEquals("RecyclerViewBagBindingLandImpl", binding(bagRow))
        click(bags, R.id.btnOK)
        // Waits for OK to dismiss the bag dialog before payment is opened from the cart underneath
        // it.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("bagDialog") == null }

        openQrPay()
        assertEquals("FragmentQrpayBindingLandImpl", binding(screen))
        assertTrue(texts(screen).contains("¥2.00"))
        pay("134567890123456789")
        waitUntil { activity.currentFragment is PaySuccessFragment }
        assertEquals("FragmentPaySuccessBindingLandImpl", binding(screen))
        // The order number can only show once the server has recorded the order, so both are
        // waited for in one condition.
        waitUntil { server.orders.isNotEmpty() && texts(screen).any { it.contains(server.orders[0].sn) } }

        // Neither this screen nor the ad dialog is reached by the purchase, so each is shown
        // directly to check its landscape binding.
        val pay = PayFragment()
        activity.showFragment(pay)
        assertEquals("FragmentPayBindingLandImpl", binding(pay.requireView()))
        AdDialog().show(activity.supportFragmentManager, "AdDialog")
        assertEquals("DialogAdBindingLandImpl", binding(shown("AdDialog").requireView()))
    }
}
