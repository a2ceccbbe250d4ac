/*
 * Reads device identity values (serial, Wi-Fi and Bluetooth MAC addresses, model) from the remote
 * scan manager service, one remote call per getter. setService must be called before any getter
 * runs. Each getter turns a RemoteException into a logged stack trace and returns an empty string.
 */
package com.fendelin.autoid.sdk.scan.util;

import android.os.RemoteException;

import com.fendelin.autoid.sdk.scan.IScanManagerService;

public class DeviceInfoUtil {
    @SuppressWarnings("unused")
    private static final String TAG = DeviceInfoUtil.class.getSimpleName();

    /**
     * Shared by every getter and null until setService runs, so calling a getter first throws
     * NullPointerException.
     */
    private IScanManagerService mService;

    public void setService(IScanManagerService service) {
        mService = service;
    }

    public String getSerial() {
        String ret = "";
        try {
            ret = mService.getSerial();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getWiFiMACAddress() {
        String ret = "";
        try {
            ret = mService.getWiFiMACAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getBluetoothMACAddress() {
        String ret = "";
        try {
            ret = mService.getBluetoothMACAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getModel() {
        String ret = "";
        try {
            ret = mService.getModel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
