// Stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocationRequest: a request with the
// default settings.
package com.tencent.map.geolocation

/**
 * Carries none of the SDK request's settings, such as its interval.
 */
class TencentLocationRequest private constructor() {
    companion object {
        @JvmStatic
        fun create(): TencentLocationRequest = TencentLocationRequest()
    }
}
