/*
 * Reacts to USB attach, detach and permission broadcasts so that known USB hardware connects on
 * its own. A detach is passed to HardwareService to disconnect. An attach, or a granted reply to a
 * ConstAction.USB_PERMISSION request, goes to connectDevice. connectDevice matches the device's
 * vendor and product ids against the hardware list of IotService's current device. For a matching
 * entry of type 100 it opens a USB printer connection and, on success, registers the returned
 * printer with HardwareService.
 */
package com.melledor.biz.retail.smart

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.util.Log
import com.melledor.biz.common.consts.ConstAction
import com.melledor.hardware.HardwareService
import com.melledor.iot.IotService

class USBBroadcastReceiver:BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("HARDWARE","USBBroadcastReceiver:${intent?.action}")
        // UsbManager broadcasts carry the affected UsbDevice under the "device" extra key, the
        // value of UsbManager.EXTRA_DEVICE.
        val device:UsbDevice? = intent!!.extras!!.getParcelable("device") as UsbDevice?
        if (context != null && device != null){
            if (intent.action == UsbManager.ACTION_USB_DEVICE_DETACHED){
                Log.d("HARDWARE","USB 状态取出:${device.productId} :${device.vendorId}")
                HardwareService.getInstance().disconnectUsbDevice(device)
            }else if (intent.action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)){
                Log.d("HARDWARE","USB 状态接入:${device.productId} :${device.vendorId}")
                connectDevice(device)
            }else if (intent.action.equals(ConstAction.USB_PERMISSION) && intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)){
                Log.d("HARDWARE","USB 状态请求 同意:${device.productId} :${device.vendorId}")
                connectDevice(device)
            }
        }
    }

    fun connectDevice(usbDevice: UsbDevice){
        // map is used only to loop over the entries, and its result is dropped. Every matching
        // entry is handled, so two entries with the same vid and pid start two connection
        // attempts.
        IotService.getInstance().device!!.hardware.map {
            if (it.vid == usbDevice.vendorId && it.pid == usbDevice.productId){
                Log.d("HARDWARE","USB 状态接入 开启自动连接：${it.name}")
                // Only type 100 has a connect path here. Any other matching type is just logged.
                when(it.type){
                    // USB printer
                    100 -> {
                        // The callback gets a success flag and the printer. The printer is handed
                        // to setPrinterPos only when the flag is true.
                        HardwareService.getInstance().connectPrinterUsb(it){ ret, printer ->
                            if (ret){
                                Log.d("HARDWARE","HARDWARE_TYPE_PRINTER_USB : 打印机连接成功")
                                HardwareService.getInstance().setPrinterPos(printer)
                            }else{
                                Log.d("HARDWARE","HARDWARE_TYPE_PRINTER_USB:打印机连接失败")
                            }
                        }
                    }
                    else -> {
                        Log.d("HARDWARE","HARDWARE : Not found ${it.name}")
                    }
                }
            }
        }
    }

}
