// Stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocationListener.
package com.tencent.map.geolocation

interface TencentLocationListener {
    /**
     * A fix: [error] is TencentLocation.ERROR_OK with a [location], or another code with a null location and the
     * [reason].
     */
    fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?)

    fun onStatusUpdate(name: String?, status: Int, desc: String?)
}
