/*
 * Binds to the scan service from the process's own Application and keeps the resulting interface
 * in mService for getService. Call initialize first: bindService is asynchronous, so getService
 * stays null until onServiceConnected runs. Every change of mService, whether by connect,
 * disconnect or releaseService, notifies the listener, which then reads getService.
 */
package com.fendelin.autoid.sdk.scan.util;

import android.app.ActivityThread;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.fendelin.autoid.sdk.scan.IScanManagerService;

/**
 * スキャンサービスへのbindを行う<p>
 * Contextは渡されないため、自プロセスのApplicationからbindする。bindは非同期で、
 * onServiceConnected()が呼ばれるまでgetService()はnullを返す。
 */
public class ScanManagerServiceConnection implements IScanManagerConnection, ServiceConnection {

    /** オブジェクト名 */
    private final static String TAG = "ScanManagerServiceConnection";

    /** スキャンサービスのパッケージ名 */
    public final static String SERVICE_PACKAGE = "com.fendelin.autoid.scanservice";
    /** スキャンサービスのアクション */
    public final static String SERVICE_ACTION = "com.fendelin.autoid.scanservice.action.SCAN_MANAGER_SERVICE";

    /** 状態変化のリスナー */
    private OnStateChangeListener mListener;
    /** bindに使ったContext */
    private Context mContext;
    /** ScanManager service proxy */
    private IScanManagerService mService;

    @Override
    public void setListener(final OnStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void initialize() {
        // No Context is passed in, so the current Application is used; releaseService needs this
        // to be set first.
        mContext = ActivityThread.currentApplication();
        // Setting the package makes the intent explicit, as bindService requires for services.
        final Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
        if (!mContext.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            // A failed bind is only logged; the listener is not called and getService stays null.
            Log.d(TAG, "bindService failed.");
        }
    }

    @Override
    public IScanManagerService getService() {
        return mService;
    }

    @Override
    public void releaseService() {
        // unbindService does not call onServiceDisconnected, so the proxy is cleared and the
        // listener notified here.
        mContext.unbindService(this);
        mService = null;
        notifyStateChange();
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder binder) {
        mService = IScanManagerService.Stub.asInterface(binder);
        notifyStateChange();
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        mService = null;
        notifyStateChange();
    }

    /** 状態変化をリスナーへ通知する */
    private void notifyStateChange() {
        if (mListener != null) {
            mListener.onStateChange();
        }
    }
}
