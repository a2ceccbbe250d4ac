/*
 * Applies parameter updates to the remote scan manager inside an edit session and maps the outcome
 * onto SdkStatus. setConfigs opens the session with beginEdit, writes through setParams, and
 * closes it with endEdit before judging the write result. setService must be called first.
 */
package com.fendelin.autoid.sdk.scan.util;

import android.os.RemoteException;

import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.IScanManagerService;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;

import java.util.List;

public class ScanManagerSetUtil {
    @SuppressWarnings("unused")
    private static final String TAG = ScanManagerSetUtil.class.getSimpleName();

    private IScanManagerService mService;

    public void setService(IScanManagerService service) {
        mService = service;
    }

    /**
     * Returns the service's raw status code, or FAIL's numeric value if the remote call throws.
     */
    private int setParams(List<UpdateParam> params) {
        int se = SdkStatus.FAIL.getValue();
        try {
            se = mService.setParams(params);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return se;
    }

    public SdkStatus setConfigs(List<UpdateParam> params) {
        SdkStatus re = SdkStatus.FAIL;
        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }
            int se = setParams(params);
            // endEdit runs even after a failed write, so the session opened above is closed. A
            // failed close overrides the write result. Example: se of -1 with endEdit true gives
            // INVALID_PARAM, and se of 0 gives SUCCESS.
            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }
            if (se < 0)
                return SdkStatus.INVALID_PARAM;
            re = SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return re;
    }
}
