/*
 * Stand-in for the handheld device's scan service, for the example and the tests under
 * Robolectric. It is not the device's service: it keeps the settings in memory and has no
 * camera; see ScanServiceBinder.
 */
package com.fendelin.autoid.scanservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The Service that the SDK binds to. onBind answers the one ScanServiceBinder it holds.
 */
public class ScanService extends Service {

    /** The scan service's binder, made when the service is created. */
    private ScanServiceBinder mBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new ScanServiceBinder(this);
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return mBinder;
    }
}
