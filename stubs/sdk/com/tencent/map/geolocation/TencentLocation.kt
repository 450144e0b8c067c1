// Stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocation (see TencentLocationManager).
package com.tencent.map.geolocation

/**
 * A position fix and its street address ("" when none is known).
 */
class TencentLocation(val latitude: Double, val longitude: Double, val address: String) {
    override fun toString(): String = "TencentLocation(latitude=$latitude, longitude=$longitude, address=$address)"

    companion object {
        /** The error code of a successful fix. */
        const val ERROR_OK = 0
    }
}
