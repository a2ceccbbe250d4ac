/*
 * Stand-in for the handheld device's scan service, for the example and the tests under
 * Robolectric. It is not the device's service: settings live in memory, and in place of the
 * camera, presentCodes() shows it the codes that a read finds.
 */
package com.fendelin.autoid.scanservice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.RemoteException;

import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.DecodeData;
import com.fendelin.autoid.sdk.scan.DecodeResult;
import com.fendelin.autoid.sdk.scan.IScanManagerService;
import com.fendelin.autoid.sdk.scan.IScanManagerServiceDataListener;
import com.fendelin.autoid.sdk.scan.scanparams.ParamType;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The scan service's side of IScanManagerService.
 * <ul>
 * <li>Settings: one key/value store for each of CONFIG_GROUP_COUNT config groups; a key never
 * written reads as 0, false or "". setParams stores a list only inside beginEdit/endEdit, and
 * only when every entry passes the checks.</li>
 * <li>Checks: an int must not be negative, a config group id must name a group held here, a
 * String must not be null, and the OCR licence flag cannot be written, so it always reads
 * false.</li>
 * <li>Reading: codes presented while reading, or waiting when read() starts, go to every
 * listener as one SUCCESS result and join the collected codes; cancelRead() while reading sends
 * CANCELED.</li>
 * </ul>
 */
public class ScanServiceBinder extends IScanManagerService.Stub {

    /** Number of config groups held, numbered from 0. */
    public static final int CONFIG_GROUP_COUNT = 4;
    /** Key of the config group id. */
    private static final String CONFIG_GROUP_ID_KEY = "scan_setting_config_group_id";
    /** Key of the OCR licence flag. */
    private static final String OCR_LICENCE_KEY = "ocr.activated";

    private final Context mContext;
    /** Settings of each config group. */
    private final List<Map<String, Object>> mGroups = new ArrayList<>();
    /** The config group read and written. */
    private int mGroupId = 0;
    /** Whether an edit is open. */
    private boolean mEditing = false;
    private final List<IScanManagerServiceDataListener> mListeners = new ArrayList<>();
    private boolean mReading = false;
    private boolean mTriggerLocked = false;
    /** Codes presented while not reading, sent when read() starts. */
    private final ArrayList<DecodeData> mWaitingCodes = new ArrayList<>();
    private final List<DecodeData> mCollectedCodes = new ArrayList<>();
    /** Data that sendData and sendDataWithEditorAction were given. */
    private final List<String> mSentData = new ArrayList<>();

    public ScanServiceBinder(final Context context) {
        mContext = context;
        for (int i = 0; i < CONFIG_GROUP_COUNT; i++) {
            mGroups.add(new HashMap<String, Object>());
        }
    }

    /**
     * Stands for the camera: shows the service codes, each given as "TYPE=text". They are read
     * now if a read is running, else when the next read() starts.
     */
    public void presentCodes(final String... codes) {
        for (String code : codes) {
            final int split = code.indexOf('=');
            final String text = code.substring(split + 1);
            mWaitingCodes.add(new DecodeData(code.substring(0, split),
                text.getBytes(StandardCharsets.UTF_8), text));
        }
        if (mReading) {
            deliverWaitingCodes();
        }
    }

    /** The codes read since the last clearCollectedCodes(). */
    public List<DecodeData> getCollectedCodes() {
        return mCollectedCodes;
    }

    /** The data sent so far, in order. */
    public List<String> getSentData() {
        return mSentData;
    }

    /** Sends the waiting codes as one SUCCESS result and ends the read. */
    private void deliverWaitingCodes() {
        final DecodeResult result = new DecodeResult(DecodeResult.Result.SUCCESS, mWaitingCodes);
        mCollectedCodes.addAll(mWaitingCodes);
        mWaitingCodes.clear();
        mReading = false;
        notifyListeners(result);
    }

    private void notifyListeners(final DecodeResult result) {
        for (IScanManagerServiceDataListener listener : new ArrayList<>(mListeners)) {
            try {
                listener.onDataReceived(result);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private Map<String, Object> settings() {
        return mGroups.get(mGroupId);
    }

    /** Whether the entry may be stored. */
    private boolean isValid(final UpdateParam param) {
        if (OCR_LICENCE_KEY.equals(param.key)) {
            return false;
        }
        if (param.type == ParamType.INT) {
            return checkIntParam(param.key, param.intValue);
        }
        if (param.type == ParamType.STRING) {
            return checkStringParam(param.key, param.stringValue);
        }
        return param.type != null;
    }

    @Override
    public boolean beginEdit() {
        if (mEditing) {
            return false;
        }
        mEditing = true;
        return true;
    }

    @Override
    public boolean endEdit() {
        final boolean wasEditing = mEditing;
        mEditing = false;
        return wasEditing;
    }

    @Override
    public int setParams(final List<UpdateParam> params) {
        if (!mEditing) {
            return SdkStatus.NOT_PERMIT.getValue();
        }
        if (params == null || !checkParams(params).isEmpty()) {
            return SdkStatus.INVALID_PARAM.getValue();
        }
        for (UpdateParam param : params) {
            switch (param.type) {
                case BOOLEAN:
                    settings().put(param.key, param.boolValue);
                    break;
                case INT:
                    settings().put(param.key, param.intValue);
                    break;
                case FLOAT:
                    settings().put(param.key, param.floatValue);
                    break;
                default:
                    settings().put(param.key, param.stringValue);
                    break;
            }
        }
        return SdkStatus.SUCCESS.getValue();
    }

    @Override
    public List<String> checkParams(final List<UpdateParam> params) {
        final List<String> failed = new ArrayList<>();
        for (UpdateParam param : params) {
            if (!isValid(param)) {
                failed.add(param.key);
            }
        }
        return failed;
    }

    @Override
    public boolean checkIntParam(final String key, final int value) {
        if (CONFIG_GROUP_ID_KEY.equals(key)) {
            return value >= 0 && value < CONFIG_GROUP_COUNT;
        }
        return value >= 0;
    }

    @Override
    public boolean checkStringParam(final String key, final String value) {
        return value != null;
    }

    @Override
    public int getIntParam(final String key) {
        final Object value = settings().get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    @Override
    public boolean getBooleanParam(final String key) {
        final Object value = settings().get(key);
        return value instanceof Boolean ? (Boolean) value : false;
    }

    @Override
    public String getStringParam(final String key) {
        final Object value = settings().get(key);
        return value instanceof String ? (String) value : "";
    }

    @Override
    public int addDataListener(final IScanManagerServiceDataListener listener) {
        mListeners.add(listener);
        return SdkStatus.SUCCESS.getValue();
    }

    @Override
    public int removeDataListener(final IScanManagerServiceDataListener listener) {
        return mListeners.remove(listener)
            ? SdkStatus.SUCCESS.getValue() : SdkStatus.INVALID_PARAM.getValue();
    }

    @Override
    public int read() {
        mReading = true;
        if (!mWaitingCodes.isEmpty()) {
            deliverWaitingCodes();
        }
        return SdkStatus.SUCCESS.getValue();
    }

    @Override
    public int cancelRead() {
        if (mReading) {
            mReading = false;
            notifyListeners(new DecodeResult(DecodeResult.Result.CANCELED, null));
        }
        return SdkStatus.SUCCESS.getValue();
    }

    @Override
    public boolean isReading() {
        return mReading;
    }

    @Override
    public int lockTrigger() {
        mTriggerLocked = true;
        return SdkStatus.SUCCESS.getValue();
    }

    @Override
    public int unlockTrigger() {
        if (!mTriggerLocked) {
            return SdkStatus.FAIL.getValue();
        }
        mTriggerLocked = false;
        return SdkStatus.SUCCESS.getValue();
    }

    @Override
    public int getConfigGroupId() {
        return mGroupId;
    }

    @Override
    public int changeConfigGroupId(final int configGroupId) {
        if (!checkIntParam(CONFIG_GROUP_ID_KEY, configGroupId)) {
            return SdkStatus.INVALID_PARAM.getValue();
        }
        mGroupId = configGroupId;
        return SdkStatus.SUCCESS.getValue();
    }

    @Override
    public int clearCollectedCodes() {
        mCollectedCodes.clear();
        return SdkStatus.SUCCESS.getValue();
    }

    @Override
    public int sendData(final String data, final int keyCode, final int metaState) {
        return send(data);
    }

    @Override
    public int sendDataWithEditorAction(final String data) {
        return send(data);
    }

    /** Keeps the data that the device would type into the focused app. */
    private int send(final String data) {
        if (data == null) {
            return SdkStatus.INVALID_PARAM.getValue();
        }
        mSentData.add(data);
        return SdkStatus.SUCCESS.getValue();
    }

    @Override
    public String getSerial() {
        return Build.getSerial();
    }

    @Override
    public String getWiFiMACAddress() {
        final WifiManager wifi = mContext.getSystemService(WifiManager.class);
        return wifi == null ? "" : wifi.getConnectionInfo().getMacAddress();
    }

    @Override
    public String getBluetoothMACAddress() {
        final BluetoothManager manager = mContext.getSystemService(BluetoothManager.class);
        final BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter == null ? "" : adapter.getAddress();
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }
}
