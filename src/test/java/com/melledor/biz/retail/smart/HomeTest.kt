/*
 * Tests the home screen's ad banner and buttons. Pages turn by advancing the main looper 15 s, and
 * each newly shown page is looked for on the server as an ad report with that ad's sn; tapping a
 * page opens an AdDialog whose WebView loads the ad's content.
 */
package com.melledor.biz.retail.smart

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.facebook.drawee.view.SimpleDraweeView
import com.melledor.biz.retail.dialog.AdDialog
import com.melledor.biz.retail.dialog.CustomerLoginDialog
import com.melledor.biz.retail.fragment.HomeFragment
import com.melledor.biz.retail.fragment.ShopcartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * The home screen's ad banner and its buttons.
 */
class HomeTest : KioskTestBase() {

    private fun adReported(sn: String) = server.reports.any { it.kind == "ad" && it.fields["ad_sn"] == sn }

    /** Lets the banner's 15 s page turn come. */
    private fun turnPage() = ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)

    @Test
    fun theBannerShowsTheSuiteReportsEachNewPageAndATapOpensTheAd() {
        val activity = launch().get()
        val home = activity.currentFragment as HomeFragment
        // The banner's first child is the RecyclerView holding one page per ad.
        val pager = activity.findViewById<ConvenientBanner>(R.id.convenientBanner).getChildAt(0) as RecyclerView
        val urls = server.data.ads.items.map { it.url }
        // Waits for every ad page and for the first page's view holder to exist.
        waitUntil { pager.adapter!!.itemCount == urls.size && pager.findViewHolderForAdapterPosition(0) != null }
        val image = pager.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<SimpleDraweeView>(R.id.iv)
        // The first page's image controller names the first ad's url.
        assertTrue(image.controller.toString().contains(urls[0]))
        waitUntil { showsImage(image) }

        turnPage()
        // One turn shows and reports the second ad, which the tap below opens.
        waitUntil { adReported("AD1002") }
        waitUntil { pager.findViewHolderForAdapterPosition(1) != null }
        pager.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { (activity.supportFragmentManager.findFragmentByTag("AdDialog") as? AdDialog)?.isResumed == true }
        val dialog = activity.supportFragmentManager.findFragmentByTag("AdDialog") as AdDialog
        // The dialog's WebView is the first child of lvWeb.
        val web = dialog.requireView().findViewById<ViewGroup>(R.id.lvWeb).getChildAt(0) as WebView
        assertEquals("https://ad-host.example/ad/content/AD1002", shadowOf(web).lastLoadedUrl)

        // The pages stand still while the ad is open and turn again once it is closed.
        val next = (home.bannerCurrentIndex + 1) % urls.size
        // This turn falls while the ad is open and must not move the page.
        turnPage()
        dialog.requireView().findViewById<View>(R.id.btnClose).performClick()
        idle(20)
        // The first turn after closing moves exactly one page, to next.
        turnPage()
        assertEquals(next, home.bannerCurrentIndex)
        waitUntil { adReported(server.data.ads.items[next].sn) }
    }

    @Test
    fun versionToastMemberButtonAndStart() {
        val activity = launch().get()
        val home = (activity.currentFragment as HomeFragment).requireView()

        home.findViewById<View>(R.id.lvVer).performClick()
        // The version toast joins the shop name, the version and the device sn.
        assertEquals("${server.data.shop.name} Ver:1.2.9.19 SN:${device.sn}", ShadowToast.getTextOfLatestToast())

        home.findViewById<View>(R.id.btnMemberLogin).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("CustomerLoginDialog") is CustomerLoginDialog }

        home.findViewById<View>(R.id.btnStart).performClick()
        assertTrue(activity.currentFragment is ShopcartFragment)
        // Start switches to the cart at once and sets scan mode 1.
        assertEquals(1, activity.viewModel.currentScanMode.value)
    }
}
