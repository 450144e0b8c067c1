/*
 * A process-wide singleton reached through instance or getInstance, holding the POS printer and
 * the logo that printing code reads later, both null until set. connectPrinterUsb scans the
 * attached USB devices for the hardware entry's vendor and product id, opens the first match and
 * reports a PrinterUsb through the callback. disconnectUsbDevice undoes this when that device goes
 * away.
 */
package com.melledor.hardware;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.melledor.biz.common.consts.ConstAction;
import com.melledor.hardware.printer.Printer;
import com.melledor.hardware.printer.PrinterUsb;
import com.melledor.iot.model.IotHardware;
import com.melledor.retail.smart.RetailsmartService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The kiosk's printers: the POS printer that receipts go to and the logo printed above them.
 */
public class HardwareService {

    public static final HardwareService instance = new HardwareService();

    public static HardwareService getInstance() {
        return instance;
    }

    private Printer printerPos;

    private Bitmap posLogo;

    public Printer getPrinterPos() {
        return printerPos;
    }

    public void setPrinterPos(Printer printerPos) {
        this.printerPos = printerPos;
    }

    public Bitmap getPosLogo() {
        return posLogo;
    }

    public void setPosLogo(Bitmap posLogo) {
        this.posLogo = posLogo;
    }

    /**
     * Connects the USB printer whose vendor and product id match the hardware entry. Without
     * permission it asks for it and returns without calling back: the ConstAction.USB_PERMISSION
     * broadcast connects it later. A device that is missing or cannot be opened calls back false
     * with an unconnected printer.
     */
    public void connectPrinterUsb(IotHardware hardware, Function2<? super Boolean, ? super PrinterUsb, Unit> callback) {
        // The activity serves as the Context both for the USB service and for the permission
        // broadcast.
        Context context = RetailsmartService.instance.getActivity();
        String name = hardware.getName();
        int pagerSize = hardware.getConfig().getPagerSize();
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Only the first device matching both ids is used, since every path inside the loop
        // returns.
        for (UsbDevice device : manager.getDeviceList().values()) {
            if (device.getVendorId() != hardware.getVid() || device.getProductId() != hardware.getPid()) {
                continue;
            }
            if (!manager.hasPermission(device)) {
                // The explicit package keeps the broadcast inside this app, and the mutable flag
                // lets UsbManager add the device and the granted result as extras to the intent it
                // sends back.
                Intent intent = new Intent(ConstAction.USB_PERMISSION).setPackage(context.getPackageName());
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE);
                manager.requestPermission(device, pendingIntent);
                return;
            }
            UsbDeviceConnection connection = manager.openDevice(device);
            // A null connection (open failed) or a device without interfaces falls through to the
            // false callback below, which still carries the device so a later disconnect can match
            // it.
            if (connection != null && device.getInterfaceCount() > 0) {
                UsbInterface usbInterface = device.getInterface(0);
                // Forcing the claim detaches any kernel driver holding interface 0, so the bulk
                // writes can reach the printer.
                connection.claimInterface(usbInterface, true);
                for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                    UsbEndpoint endpoint = usbInterface.getEndpoint(i);
                    // The first bulk OUT endpoint becomes the print channel; if interface 0 has
                    // none, the connection is closed and the connect fails.
                    if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                            && endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                        callback.invoke(true, new PrinterUsb(name, pagerSize, device, connection, endpoint));
                        return;
                    }
                }
                connection.close();
            }
            callback.invoke(false, new PrinterUsb(name, pagerSize, device, null, null));
            return;
        }
        // No attached device matched, so the printer has neither device nor connection and every
        // write on it returns false.
        callback.invoke(false, new PrinterUsb(name, pagerSize, null, null, null));
    }

    /**
     * Closes and drops the POS printer when it is the USB printer on that device.
     */
    public void disconnectUsbDevice(UsbDevice device) {
        // Comparing with the stored device means that detaching any other USB device leaves the
        // POS printer untouched.
        if (printerPos instanceof PrinterUsb && device.equals(((PrinterUsb) printerPos).getDevice())) {
            ((PrinterUsb) printerPos).close();
            printerPos = null;
        }
    }
}
