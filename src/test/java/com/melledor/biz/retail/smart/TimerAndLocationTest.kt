/*
 * Exercises what the app does on each step of the view model's times counter. It sends a device
 * report, fetches a new face-pay auth once the old one has expired, and refetches an expired ad
 * suite. The file also checks that the first location fix reaches AdService, IotService and a
 * device report. The tests bump times by hand rather than waiting ten minutes. They use object
 * identity (assertSame, !==) to tell a refetched value from a kept one. The location test feeds a
 * GPS fix through Robolectric's LocationManager shadow.
 */
package com.melledor.biz.retail.smart

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.melledor.ad.AdService
import com.melledor.iot.IotService
import com.melledor.retail.smart.RetailsmartService
import com.tencent.map.geolocation.TencentLocationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The ten-minute tick (device report, face auth and ad suite expiry) and the one
 * location fix.
 */
class TimerAndLocationTest : KioskTestBase() {

    /** A tick of the ten-minute timer, posted as the timer posts it. */
    private fun tick(activity: MainActivity) = activity.viewModel.times.postValue(activity.viewModel.times.value!! + 1)

    /**
     * Takes the fake server's reports of kind "device". When a location is given, it keeps only
     * those whose location field equals it.
     */
    private fun deviceReports(location: String? = null) =
        server.reports.filter { it.kind == "device" && (location == null || it.fields["location"] == location) }

    /**
     * Null until the app has fetched the face-pay auth.
     */
    private fun faceAuth() = RetailsmartService.instance.weixinPayeeFacepayAuthInfo

    @Test
    fun aTickReportsTheDeviceAndRefreshesExpiredFaceAuthButNotAFreshAdSuite() {
        addHardware(300)
        val activity = launch().get()
        waitUntil { faceAuth() != null }
        val auth = faceAuth()!!
        val suite = AdService.instance.adSuite
        // The count before the tick, so that a new report shows as growth.
        val reports = deviceReports().size

        // Set to one second before now, in epoch seconds, so the auth has already expired when the
        // tick comes.
        auth.expiresIn = System.currentTimeMillis() / 1000 - 1
        tick(activity)
        // Identity rather than equality: a different object proves the auth was refetched.
        waitUntil { faceAuth() !== auth && deviceReports().size > reports }
        assertNotEquals(auth.authinfo, faceAuth()!!.authinfo)
        // The same suite object is still held, because the fresh suite was not refetched.
        assertSame(suite, AdService.instance.adSuite)
    }

    @Test
    fun aTickRefetchesAnExpiredAdSuiteButNotFreshFaceAuth() {
        addHardware(300)
        // A negative ttl makes the suite already expired by the first tick.
        server.data.ads.ttl = -60
        val activity = launch().get()
        waitUntil { faceAuth() != null }
        val auth = faceAuth()
        val suite = AdService.instance.adSuite!!

        tick(activity)
        // Waits for both a new suite in AdService and that same suite reaching the view model.
        waitUntil { AdService.instance.adSuite !== suite && activity.viewModel.adSuite.value === AdService.instance.adSuite }
        // The face-pay auth has not expired, so the same object is kept.
        assertSame(auth, faceAuth())
    }

    @Test
    fun theFirstFixGivesAdsAndIotTheLocationAndReportsTheDevice() {
        // Granting these permissions lets the app ask for location at start-up.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Example fix: latitude 31.2, longitude 121.5. The assertions below expect the string
        // "31.2,121.5".
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2; longitude = 121.5; time = System.currentTimeMillis()
        })

        // Only create() runs at first, so the observer below is attached before start and resume
        // run.
        val controller = track(Robolectric.buildActivity(MainActivity::class.java).create())
        // A ten-minute tick after the fix reports the location too: count those apart.
        var ticksAfterFix = 0
        // Each tick after the fix also adds a located report. The fix's own report therefore shows
        // only once the number of located reports exceeds this count. Example: one tick after the
        // fix needs two located reports.
        controller.get().viewModel.times.observeForever { if (it > 0 && IotService.instance.location.isNotEmpty()) ticksAfterFix++ }
        val activity = controller.start().postCreate(null).resume().visible().get()
        waitUntil { IotService.instance.location.isNotEmpty() }

        assertEquals("31.2,121.5", IotService.instance.location)
        assertEquals("31.2,121.5", AdService.instance.location)
        waitUntil { deviceReports("31.2,121.5").size > ticksAfterFix }
        // The listener was removed after its first fix.
        val listeners = TencentLocationManager::class.java.getDeclaredField("listeners")
            .apply { isAccessible = true }.get(activity.tencentLocationManager) as Set<*>
        // Reads TencentLocationManager's private listeners set by reflection.
        assertTrue(listeners.isEmpty())
    }
}
