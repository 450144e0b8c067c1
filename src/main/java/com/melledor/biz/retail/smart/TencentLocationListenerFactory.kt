/*
 * Builds a Tencent location listener for MainActivity. On a successful fix it writes the
 * coordinates and address into both AdService and IotService and then triggers a device report. On
 * an error it only logs. In both cases it then removes the activity's tencentLocationListener from
 * the location manager. When that field holds the listener built here, updates therefore stop
 * after the first callback.
 */
package com.melledor.biz.retail.smart

import android.util.Log
import com.melledor.ad.AdService
import com.melledor.iot.IotService
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener

internal class TencentLocationListenerFactory(private val activity: MainActivity) : () -> TencentLocationListener {
    override fun invoke(): TencentLocationListener{
        return object : TencentLocationListener{
            override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
                if (error == TencentLocation.ERROR_OK) {
                    //定位成功
                    Log.d("DEBUG", location.toString())
                    // Location is stored as "latitude,longitude", for example "31.2,121.5";
                    // location is forced non-null once the error code is ERROR_OK.
                    AdService.getInstance().location = "${location!!.latitude},${location.longitude}"
                    AdService.getInstance().address = location.address
                    IotService.getInstance().address = location.address
                    IotService.getInstance().location = "${location.latitude},${location.longitude}"
                    // The report is triggered only after IotService has both its new address and
                    // location set.
                    IotService.getInstance().reportDevice()

                    Log.d("DEBUG", "upload location info")
                } else {
                    //定位失败
                    Log.d("DEBUG", "onLocationChanged ERROR")
                }

                // This runs after both success and failure, so a failed fix also ends location
                // updates.
                activity.tencentLocationManager.removeUpdates(activity.tencentLocationListener)
            }

            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
                Log.d("DEBUG", "onStatusUpdate")
            }
        }
    }
}
