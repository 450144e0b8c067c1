// Stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocationManager. The SDK on Maven
// Central (TencentLocationSdk-openplatform 7.2.8) cannot run on a JVM: its classes fail bytecode verification, and
// its engine is loaded from a packed asset and native Android libraries. This one answers from Android's
// LocationManager: the newest last known location of the enabled providers, with the address Geocoder gives for it.
package com.tencent.map.geolocation

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import java.io.IOException

/**
 * Each request is answered once, on the main looper, unless its listener was removed before.
 */
class TencentLocationManager private constructor(private val context: Context) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = mutableSetOf<TencentLocationListener>()

    /**
     * Registers [listener] and returns 0.
     */
    fun requestLocationUpdates(request: TencentLocationRequest, listener: TencentLocationListener): Int {
        listeners.add(listener)
        // Answers once and ignores the request; the SDK keeps sending fixes at the request's
        // interval until removeUpdates.
        mainHandler.post {
            if (listener in listeners) {
                answer(listener)
            }
        }
        return 0
    }

    fun removeUpdates(listener: TencentLocationListener?) {
        listeners.remove(listener)
    }

    private fun answer(listener: TencentLocationListener) {
        val location = try {
            lastKnownLocation()
        } catch (e: SecurityException) {
            listener.onLocationChanged(null, ERROR_NO_FIX, e.message)
            return
        }
        if (location == null) {
            listener.onLocationChanged(null, ERROR_NO_FIX, "no last known location")
        } else {
            listener.onLocationChanged(
                TencentLocation(location.latitude, location.longitude, addressOf(location)), TencentLocation.ERROR_OK, "OK"
            )
        }
    }

    private fun lastKnownLocation(): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }

    @Suppress("DEPRECATION")
    private fun addressOf(location: Location): String {
        if (!Geocoder.isPresent()) return ""
        val found = try {
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)
        } catch (e: IOException) {
            null
        }
        return found?.firstOrNull()?.getAddressLine(0) ?: ""
    }

    /**
     * getInstance builds a new manager on every call, so removeUpdates only reaches listeners
     * registered through the same instance; the SDK's getInstance returns one shared manager.
     */
    companion object {
        /** The error code of a request without a fix. */
        private const val ERROR_NO_FIX = 1

        /**
         * A manager for [context]'s application.
         */
        @JvmStatic
        fun getInstance(context: Context): TencentLocationManager = TencentLocationManager(context.applicationContext)
    }
}
