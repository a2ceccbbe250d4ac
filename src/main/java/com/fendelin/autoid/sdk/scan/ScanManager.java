/*
 * Wraps a scanner service reached through a service connection and exposes it to apps as one
 * lockable object. createScanManager builds the object and starts the connection. The service
 * proxy arrives later through ServiceConnectionHandler.onStateChange, which stores it in mService
 * and hands the same reference to the get, set and check helpers. Until a proxy is present, public
 * calls return NOT_PERMIT, false or 0 without reaching the service. Most setConfig overloads check
 * the input, read a backup of the current values, apply the new ones through setConfigs and, on
 * INVALID_PARAM, re-apply the backup once. Data listeners are wrapped in binder stubs that repost
 * each decode result to the Handler thread of the caller that registered them.
 */
package com.fendelin.autoid.sdk.scan;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.TuningParams;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.UpcEanJan;
import com.fendelin.autoid.sdk.scan.util.IScanManagerConnection;
import com.fendelin.autoid.sdk.scan.util.ScanManagerCheckUtil;
import com.fendelin.autoid.sdk.scan.util.ScanManagerGetUtil;
import com.fendelin.autoid.sdk.scan.util.ScanManagerServiceConnection;
import com.fendelin.autoid.sdk.scan.util.ScanManagerSetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public instance method except isEnabled is synchronized, and the connection callback also
 * locks ScanManager.this, so the fields below share one monitor. mSetConfigTryCount is a single
 * counter shared by all setConfig overloads. With SET_CONFIG_TRY_LIMIT at 1, a failed update can
 * start at most one rollback call, and that rollback cannot start another. mSettingErrorParam is
 * reassigned by each check rather than added to. mServiceListenerArray pairs each registered
 * DataListener with the stub the service was given.
 */
public class ScanManager {

    /** オブジェクト名 */
    private final static String TAG = "ScanManager";

    /** setConfig機能でのリトライ回数上限 */
    private final static int SET_CONFIG_TRY_LIMIT = 1;

    /** ScanManagerが外部に展開するコールバックインターフェイス */
    public interface DataListener {
        /**
         * bind済みServiceからScanManagerクラスにScan結果が通知される
         *
         * @param data decode結果
         */
        void onDataReceived(DecodeResult data);
    }

    /** Service connection instance */
    private IScanManagerConnection mConnect;
    /** ScanManager service proxy */
    private IScanManagerService mService;

    /** setConfig()のリトライ回数カウンタ */
    private int mSetConfigTryCount = 0;

    /**
     * ScanManagerのコールバックをScan ServiceのコールバックとしてScanServiceに渡すためのリスト
     */
    private final ArrayList< ScanManagerServiceListenerStub > mServiceListenerArray = new ArrayList<>();

    /**
     * 設定更新に失敗した設定値の一覧
     */
    private ArrayList< String > mSettingErrorParam = new ArrayList<>();

    /** ScanManager Get utility. */
    private final ScanManagerGetUtil mGetUtil = new ScanManagerGetUtil();
    /** ScanManager Set utility. */
    private final ScanManagerSetUtil mSetUtil = new ScanManagerSetUtil();
    /** ScanManager parameter check utility. */
    private final ScanManagerCheckUtil mCheckUtil = new ScanManagerCheckUtil();

    /** インスタンスはcreateScanManager()で生成する */
    private ScanManager() {
    }

    /** ScanManager有効チェック */
    public boolean isEnabled() {
        // mService is written only by onStateChange. A manager just returned by createScanManager
        // therefore reports false until the connection delivers a proxy. Every public service call
        // gates on this check.
        return mService != null;
    }

    /** Internal service handler */
    private class ServiceConnectionHandler implements IScanManagerConnection.OnStateChangeListener {

        @Override
        public void onStateChange() {
            // The proxy is re-read on every state change and the same reference is passed on, so
            // this class and the get, set and check helpers always act on one service. The lock
            // keeps it from changing under a public method that is running.
            synchronized (ScanManager.this) {
                // If getService yields null, isEnabled turns false and every public call
                // short-circuits from then on. A later state change that carries a live proxy
                // enables the object again.
                mService = mConnect.getService();
                notifyStateChanged(mService);
            }
        }
    }

    /** Notify service status changing to other util. */
    private void notifyStateChanged(IScanManagerService service) {

        // Called only from onStateChange, with the ScanManager monitor held. Each helper keeps its
        // own reference, so none of the three may be left out.
        mGetUtil.setService(service);
        mSetUtil.setService(service);
        mCheckUtil.setService(service);
    }

    /** ScanManagerの生成子 */
    public static ScanManager createScanManager(final Context context) {

        // Stays null unless initialize succeeds, so callers get null rather than an object that
        // can never connect.
        ScanManager scanManager = null;

        ScanManager instance = new ScanManager();
        // initialize only null-checks the context; the context is not handed to the connection.
        // SUCCESS means the connection was started, not that the service is already bound.
        final SdkStatus status = instance.initialize(context);

        // A failed instance is simply dropped. Its connection was never created, because a null
        // context is the only path to FAIL.
        if (status == SdkStatus.SUCCESS) {
            scanManager = instance;
        }

        return scanManager;
    }

    /** ScanManagerの変数初期化 */
    private SdkStatus initialize(final Context context) {

        SdkStatus ret = SdkStatus.FAIL;

        if (context == null) {
            ret = SdkStatus.FAIL;
        } else {
            // A fresh connection for each manager. The listener is attached before initialize
            // runs, so a state change reported while initializing already reaches
            // ServiceConnectionHandler.
            mConnect = new ScanManagerServiceConnection();
            mConnect.setListener(new ServiceConnectionHandler());
            mConnect.initialize();

            // Only the non-null branch reaches SUCCESS. isEnabled may still be false at this
            // point.
            ret = SdkStatus.SUCCESS;
        }

        return ret;
    }

    /** ScanManagerの解放 */
    public synchronized void releaseScanManager() {

        // Without a proxy nothing is unlocked or released. A manager whose service never connected
        // keeps its connection object and handler.
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");

        } else {
            // The trigger lock is dropped first, while mService is still usable. Its boolean
            // result is ignored, so release goes on even if the service refuses the unlock.
            unlockScanner();
            mConnect.releaseService();
            // The handler is detached after releaseService. From then on, connection state changes
            // no longer update mService or the helpers, so isEnabled keeps whatever value the last
            // delivered change left.
            mConnect.setListener(null);
        }
    }

    /** スキャンパラメータ取得 */
    public synchronized SdkStatus getConfig(final ScanParams params) {

        // Every branch overwrites this FAIL, so this method returns only NOT_PERMIT, SUCCESS or
        // INVALID_PARAM.
        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // The helper fills the caller's object in place, and the setConfig overloads rely on
            // this to capture their backups. params is passed on without a null check here. A
            // false result, for any reason, is reported as INVALID_PARAM.
            final boolean result = mGetUtil.getScanParams(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    protected synchronized ArrayList< String > getLastSetParamFailedList() {
        // Returns the field itself, not a copy, and the next check reassigns the field. It holds
        // the entries from the most recent check run by a setConfig overload or by
        // changeConfigGroupId. Calls rejected for a null argument or for NOT_PERMIT leave it
        // unchanged, and so do the CodeType and TuningParams setters.
        return mSettingErrorParam;
    }

    /** スキャンパラメータ設定 */
    public synchronized SdkStatus setConfig(final ScanParams params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;
        } else {
            // A null argument is rejected before the check, so mSettingErrorParam keeps the result
            // of an earlier call.
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkScanParams(params);

                // Any reported entry stops the update before the service is touched. The entries
                // stay readable through getLastSetParamFailedList.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得
                    final ScanParams backupParams = new ScanParams();
                    // Runs under the same monitor, which is reentrant. Its status is discarded, so
                    // the rollback below sends whatever backupParams holds after this read.
                    getConfig(backupParams);

                    // パラメータ設定
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    // The builder turns the given ScanParams into a list of UpdateParam entries.
                    // setConfigs passes that list to the set helper in one call, and its status
                    // becomes this method's result.
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        // Worked case: the counter starts at 0, the apply returns INVALID_PARAM,
                        // and 0 < 1 holds. The counter becomes 1 and the backup is re-applied. If
                        // that nested apply also returns INVALID_PARAM, 1 < 1 fails and no further
                        // call is made.
                        mSetConfigTryCount++;
                        // The nested call runs the whole path again for the backup: the check, a
                        // fresh backup read, and the apply. Its check overwrites
                        // mSettingErrorParam with the backup's result. Its status is dropped, so
                        // this call still returns the first INVALID_PARAM. The nested call resets
                        // the counter to 0 before it returns, and this call resets it again.
                        setConfig(backupParams);
                    }

                    // スキャンパラメータ設定のリトライ回数カウンタを初期化
                    mSetConfigTryCount = 0;
                }
            }
        }

        // Any status from setConfigs other than INVALID_PARAM is returned as is, with no rollback.
        return ret;
    }

    /** 調整パラメータ設定（未サポートのため常にINVALID_PARAM） */
    public synchronized SdkStatus setConfig(final TuningParams params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Both branches give the same INVALID_PARAM. The tuning values are not checked, not
            // sent, and not recorded in mSettingErrorParam.
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                ret = SdkStatus.INVALID_PARAM;
            }
        }

        return ret;
    }

    /** 調整パラメータ取得 */
    public synchronized SdkStatus getConfig(final TuningParams params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Reading tuning values goes through the getScanParams helper overload, even though
            // writing them is refused outright.
            final boolean result = mGetUtil.getScanParams(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** コードタイプ取得 */
    public synchronized SdkStatus getConfig(final CodeType params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Same read-and-map pattern as the other getters: a true result from the helper means
            // params was filled and gives SUCCESS, and false gives INVALID_PARAM.
            final boolean result = mGetUtil.getCodeType(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** コードタイプ設定 */
    public synchronized SdkStatus setConfig(final CodeType params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Unlike the other writable groups, CodeType skips the check helper.
            // mSettingErrorParam is not refreshed, and any rejection comes only from the service
            // status returned by setConfigs.
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // 更新前の状態を取得
                final CodeType backupParams = new CodeType();
                // The backup is taken through getConfig(CodeType) before the apply, and its status
                // is not looked at.
                getConfig(backupParams);

                // パラメータ設定
                final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                ret = setConfigs(builder.build());

                // INVALID_PARAMが返った場合、以前の設定に戻す
                if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                    mSetConfigTryCount++;
                    // The rollback re-enters this overload with the backup. With no check step,
                    // the nested call goes straight to its own backup read and apply, and its
                    // result is dropped.
                    setConfig(backupParams);
                }

                // コードタイプパラメータ設定のリトライ回数カウンタを初期化
                mSetConfigTryCount = 0;
            }
        }

        // A failed apply returns INVALID_PARAM even when the rollback succeeded.
        return ret;
    }

    /** code別パラメータ取得 */
    public synchronized SdkStatus getConfig(final UpcEanJan params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Each per-code getter has this shape: NOT_PERMIT without a proxy, otherwise the
            // matching get helper fills params and its boolean becomes SUCCESS or INVALID_PARAM.
            final boolean result = mGetUtil.getCodeParamsUpcEanJan(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** code別パラメータ取得 */
    public synchronized SdkStatus getConfig(final Code128 params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // The Code128 values come from their own helper method, and nothing here checks params
            // for null.
            final boolean result = mGetUtil.getCodeParamsCode128(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** code別パラメータ取得 */
    public synchronized SdkStatus getConfig(final Code39 params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // setConfig(Code39) also calls this getter to take its backup before an update.
            final boolean result = mGetUtil.getCodeParamsCode39(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** code別パラメータ取得 */
    public synchronized SdkStatus getConfig(final Itf params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // setConfig(Itf) also calls this getter for its backup, so a failing read here affects
            // what a rollback sends.
            final boolean result = mGetUtil.getCodeParamsItf(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** code別パラメータ取得 */
    public synchronized SdkStatus getConfig(final Gs1Databar params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Read path for Gs1Databar, also used by the matching setter for its backup.
            final boolean result = mGetUtil.getCodeParamsGs1Databar(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** code別パラメータ取得 */
    public synchronized SdkStatus getConfig(final Datamatrix params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Read path for Datamatrix, also used by the matching setter for its backup.
            final boolean result = mGetUtil.getCodeParamsDatamatrix(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** code別パラメータ取得 */
    public synchronized SdkStatus getConfig(final QrCode params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Read path for QrCode, also used by the matching setter for its backup.
            final boolean result = mGetUtil.getCodeParamsQrCode(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** code別パラメータ取得 */
    public synchronized SdkStatus getConfig(final Pdf417 params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Read path for Pdf417, also used by the matching setter for its backup.
            final boolean result = mGetUtil.getCodeParamsPdf417(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** code別パラメータ取得 */
    public synchronized SdkStatus getConfig(final Industrial2Of5 params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Read path for Industrial2Of5, also used by the matching setter for its backup.
            final boolean result = mGetUtil.getCodeParamsIndustrial2Of5(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** code別パラメータ取得 */
    public synchronized SdkStatus getConfig(final CodabarNw7 params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Read path for CodabarNw7, also used by the matching setter for its backup.
            final boolean result = mGetUtil.getCodeParamsCodabarNw7(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** code別パラメータ取得 */
    public synchronized SdkStatus getConfig(final Coop2Of5 params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Read path for Coop2Of5, also used by the matching setter for its backup.
            final boolean result = mGetUtil.getCodeParamsCoop2Of5(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** code別パラメータ取得 */
    public synchronized SdkStatus getConfig(final Code93 params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Read path for Code93, also used by the matching setter for its backup.
            final boolean result = mGetUtil.getCodeParamsCode93(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** code別パラメータ取得 */
    public synchronized SdkStatus getConfig(final CompositeGs1_128 params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Read path for CompositeGs1_128, also used by the matching setter for its backup.
            final boolean result = mGetUtil.getCodeParamsCompositeGs1_128(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** code別パラメータ取得 */
    public synchronized SdkStatus getConfig(final Postal params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Read path for Postal, also used by the matching setter for its backup.
            final boolean result = mGetUtil.getCodeParamsPostal(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** code別パラメータ取得 */
    public synchronized SdkStatus getConfig(final Ocr params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Read path for Ocr, also used by the matching setter for its backup.
            final boolean result = mGetUtil.getCodeParamsOcr(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** code別パラメータ設定. */
    public synchronized SdkStatus setConfig(final UpcEanJan params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkCodeParamsUpcEanJan(params);

                // Each per-code setter follows setConfig(ScanParams): check, backup, apply, and at
                // most one rollback, all sharing mSetConfigTryCount. Here the UpcEanJan check
                // decides, and any entry it returns stops the update.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final UpcEanJan backupParams = new UpcEanJan();
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    // Only the UpcEanJan values go into the builder, so other groups on the
                    // service are not rewritten by this call.
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        // The counter was 0 on entry, because every setter resets it before
                        // returning and the monitor keeps other threads out. So this branch runs
                        // for a first failure and never inside the rollback itself.
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        }

        return ret;
    }

    /** code別パラメータ設定. */
    public synchronized SdkStatus setConfig(final Code128 params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkCodeParamsCode128(params);

                // An empty list from checkCodeParamsCode128 is the only way to reach the service.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final Code128 backupParams = new Code128();
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        // backupParams is declared as Code128, so overload resolution sends the
                        // rollback back into this same method.
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        }

        return ret;
    }

    /** code別パラメータ設定. */
    public synchronized SdkStatus setConfig(final Code39 params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkCodeParamsCode39(params);

                // Entries from the Code39 check replace the previous list even when the update is
                // refused.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final Code39 backupParams = new Code39();
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    // The Code39 values alone form the update list. A SUCCESS here skips the
                    // rollback branch entirely.
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        }

        return ret;
    }

    /** code別パラメータ設定. */
    public synchronized SdkStatus setConfig(final Itf params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkCodeParamsItf(params);

                // If the Itf values pass, the backup is read next. That backup is checked again on
                // rollback.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final Itf backupParams = new Itf();
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        // The nested call runs checkCodeParamsItf on the backup. If the backup
                        // itself fails that check, the rollback returns at its size test and
                        // nothing is re-applied.
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        }

        return ret;
    }

    /** code別パラメータ設定. */
    public synchronized SdkStatus setConfig(final Gs1Databar params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkCodeParamsGs1Databar(params);

                // Refusal at the check stage returns INVALID_PARAM without a backup read or a
                // rollback.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final Gs1Databar backupParams = new Gs1Databar();
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    // Only INVALID_PARAM leads to the rollback below. Other failure statuses from
                    // the set helper are passed straight back.
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        }

        return ret;
    }

    /** code別パラメータ設定. */
    public synchronized SdkStatus setConfig(final Datamatrix params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkCodeParamsDatamatrix(params);

                // Errors found for Datamatrix are kept in mSettingErrorParam for
                // getLastSetParamFailedList.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final Datamatrix backupParams = new Datamatrix();
                    // The backup read's status is ignored. If it fails, the rollback sends
                    // whatever a freshly constructed Datamatrix holds after the attempted read.
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        }

        return ret;
    }

    /** code別パラメータ設定. */
    public synchronized SdkStatus setConfig(final QrCode params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkCodeParamsQrCode(params);

                // The QrCode check runs before any service access, so a refused update costs no
                // service calls.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final QrCode backupParams = new QrCode();
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        // The rollback re-runs the QrCode path once. Its result is discarded, and
                        // this call returns the original INVALID_PARAM.
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        } 

        return ret;
    }

    /** code別パラメータ設定. */
    public synchronized SdkStatus setConfig(final Pdf417 params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkCodeParamsPdf417(params);

                // Pdf417 entries found by the check stop the update here.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final Pdf417 backupParams = new Pdf417();
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    // A single setConfigs call carries all Pdf417 entries, so the service receives
                    // them together.
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        }

        return ret;
    }

    /** code別パラメータ設定. */
    public synchronized SdkStatus setConfig(final Industrial2Of5 params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkCodeParamsIndustrial2Of5(params);

                // Industrial2Of5 values are checked locally first, and any entry refuses the
                // update.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final Industrial2Of5 backupParams = new Industrial2Of5();
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        // Rollback with the backup read just before; mSetConfigTryCount is 1
                        // during this nested call.
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        }

        return ret;
    }

    /** code別パラメータ設定. */
    public synchronized SdkStatus setConfig(final CodabarNw7 params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkCodeParamsCodabarNw7(params);

                // CodabarNw7 check result replaces mSettingErrorParam.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final CodabarNw7 backupParams = new CodabarNw7();
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    // The update list holds only CodabarNw7 entries; the service status decides
                    // whether a rollback follows.
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        }

        return ret;
    }

    /** code別パラメータ設定. */
    public synchronized SdkStatus setConfig(final Coop2Of5 params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkCodeParamsCoop2Of5(params);

                // Coop2Of5 check stage; a non-empty list returns INVALID_PARAM at once.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final Coop2Of5 backupParams = new Coop2Of5();
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        // One rollback at most. A nested INVALID_PARAM finds the counter at 1 and
                        // stops.
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        }

        return ret;
    }

    /** code別パラメータ設定. */
    public synchronized SdkStatus setConfig(final Code93 params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkCodeParamsCode93(params);

                // Code93 check stage; its entries stay readable until the next check reassigns the
                // field.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final Code93 backupParams = new Code93();
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    // The Code93 values are applied through the shared setConfigs path.
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        }

        return ret;
    }

    /** code別パラメータ設定. */
    public synchronized SdkStatus setConfig(final CompositeGs1_128 params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkCodeParamsCompositeGs1_128(params);

                // CompositeGs1_128 check stage; entries stop the update before any backup is
                // taken.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final CompositeGs1_128 backupParams = new CompositeGs1_128();
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        // Rollback re-enters this overload with the CompositeGs1_128 backup and
                        // resets the counter on its way out.
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        }

        return ret;
    }

    /** code別パラメータ設定. */
    public synchronized SdkStatus setConfig(final Postal params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkCodeParamsPostal(params);

                // Postal check stage; refusal leaves the service untouched.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final Postal backupParams = new Postal();
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    // Postal entries go to the service in one setConfigs call.
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        }

        return ret;
    }

    /** code別パラメータ設定. */
    public synchronized SdkStatus setConfig(final Ocr params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkCodeParamsOcr(params);

                // Ocr check stage; entries stop the update and are kept for
                // getLastSetParamFailedList.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final Ocr backupParams = new Ocr();
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        // Rollback to the Ocr values read before the apply; the nested status is
                        // dropped.
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        }

        return ret;
    }

    /** dataformat設定取得. */
    public synchronized SdkStatus getConfig(final DataFormat params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Reads the data format group into params. setConfig(DataFormat) also uses this read
            // for its backup.
            final boolean result = mGetUtil.getDataFormat(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** dataformat設定. */
    public synchronized SdkStatus setConfig(final DataFormat params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkDataFormat(params);

                // The DataFormat check replaces mSettingErrorParam, and any entry stops the
                // update.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final DataFormat backupParams = new DataFormat();
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    // Data format values follow the same backup, apply and single-rollback path as
                    // the code groups.
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        }

        return ret;
    }

    /** data output設定取得. */
    public synchronized SdkStatus getConfig(final DataOutput params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Reads the data output group into params. setConfig(DataOutput) also uses this read
            // for its backup.
            final boolean result = mGetUtil.getDataOutput(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** data output設定. */
    public synchronized SdkStatus setConfig(final DataOutput params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkDataOutput(params);

                // The DataOutput check stage; a non-empty list returns INVALID_PARAM before the
                // backup read.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final DataOutput backupParams = new DataOutput();
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        // Rollback to the DataOutput backup; the nested call's check overwrites
                        // mSettingErrorParam with the backup's result.
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        }

        return ret;
    }

    /** user feedback設定取得. */
    public synchronized SdkStatus getConfig(final UserFeedback params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            // Reads the user feedback group into params. setConfig(UserFeedback) also uses this
            // read for its backup.
            final boolean result = mGetUtil.getUserFeedback(params);
            ret = result ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM;
        }

        return ret;
    }

    /** user feedback設定. */
    public synchronized SdkStatus setConfig(final UserFeedback params) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            if (params == null) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                // パラメータ形式エラーをチェック
                mSettingErrorParam = mCheckUtil.checkUserFeedback(params);

                // The UserFeedback check stage; entries refuse the update and stay readable
                // afterwards.
                if (mSettingErrorParam.size() > 0) {
                    ret = SdkStatus.INVALID_PARAM;
                } else {
                    // 更新前の状態を取得.
                    final UserFeedback backupParams = new UserFeedback();
                    getConfig(backupParams);

                    // パラメータ設定.
                    final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(params);
                    ret = setConfigs(builder.build());

                    // INVALID_PARAMが返った場合、以前の設定に戻す.
                    if (ret == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
                        mSetConfigTryCount++;
                        // One rollback with the UserFeedback backup. This call still returns the
                        // first INVALID_PARAM.
                        setConfig(backupParams);
                    }

                    // コードタイプパラメータ設定のリトライ回数カウンタを初期化.
                    mSetConfigTryCount = 0;
                }
            }
        }

        return ret;
    }

    /** 更新パラメータ一覧をServiceへ設定 */
    private synchronized SdkStatus setConfigs(final List<UpdateParam> params) {

        SdkStatus ret;
        // Private and synchronized, but reached only from setConfig overloads that already hold
        // the monitor, so the reentrant lock adds no waiting. The helper's status is returned
        // unchanged, and the callers test it for INVALID_PARAM.
        ret = mSetUtil.setConfigs(params);

        return ret;
    }

    /** 指定したリスナーを所持しているScanManagerServiceStubのインデックスを取得 */
    private int getListenerIndex(final ScanManager.DataListener listener) {

        // A linear scan that relies on isContain, which compares with ==. An equal but distinct
        // listener object therefore counts as unregistered. Not synchronized itself; its callers
        // hold the monitor while it walks the list. Returns the first matching index, or -1.
        for (int i=0; i<mServiceListenerArray.size(); i++) {
            if (mServiceListenerArray.get(i).isContain(listener)) {
                return i;
            }
        }

        return -1;
    }

    /** 受信コールバック登録 */
    public synchronized SdkStatus addDataListener(final ScanManager.DataListener listener) {

        SdkStatus ret = SdkStatus.FAIL;

        // ServiceConnectionチェック
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;
        }
        // 登録済みチェック
        else if (getListenerIndex(listener) >= 0) {
            // The same listener object cannot be registered twice, and the refusal happens before
            // any service call. A null listener is found only if a stub holding null was recorded
            // earlier.
            ret = SdkStatus.ALREADY_EXIST;
        }
        // 登録
        else {
            // A new stub for each registration. The no-argument Handler constructor binds to the
            // calling thread's Looper, so addDataListener must run on a thread that has one, and
            // decode results are delivered there.
            final ScanManagerServiceListenerStub serviceListener = new ScanManagerServiceListenerStub(listener);
            try {
                // The service's int result is mapped through SdkStatus.fromInt.
                ret = SdkStatus.fromInt(mService.addDataListener(serviceListener));
                // The stub is recorded only after the service accepts it. A later add of the same
                // listener then gives ALREADY_EXIST. On a failure status or RemoteException nothing
                // is recorded.
                if (ret == SdkStatus.SUCCESS) {
                    mServiceListenerArray.add(serviceListener);
                }
                Log.d(TAG, "addDataListener listener num = " + String.valueOf(mServiceListenerArray.size()));
            } catch (RemoteException e) {
                // A RemoteException leaves ret at FAIL and the stub unrecorded.
                e.printStackTrace();
            }
        }

        return ret;
    }

    /** 受信コールバック解除 */
    public synchronized SdkStatus removeDataListener(final ScanManager.DataListener listener) {

        SdkStatus ret = SdkStatus.FAIL;

        // ServiceConnectionチェック
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;
        }
        else {
            // 登録済みチェック
            final int index = getListenerIndex(listener);
            // A listener that was never added, or was already removed, gives INVALID_PARAM without
            // a service call.
            if (index < 0) {
                Log.d(TAG, "Invalid param in removeDataListener.");
                ret = SdkStatus.INVALID_PARAM;
            }
            // 解除
            else {
                // The service knows only the stub, so the recorded stub, not the app's listener,
                // is what must be passed for removal.
                final ScanManagerServiceListenerStub clientListener = mServiceListenerArray.get(index);
                try {
                    ret = SdkStatus.fromInt(mService.removeDataListener(clientListener));
                    // The stub leaves the list whatever status the service returned, so a second
                    // removal of the same listener gives INVALID_PARAM. Only a RemoteException,
                    // thrown before this line, keeps it recorded.
                    mServiceListenerArray.remove(index);
                    Log.d(TAG, "removeDataListener listener num = " + String.valueOf(mServiceListenerArray.size()));
                } catch (RemoteException e) {
                    // ret stays FAIL, and the stub stays in mServiceListenerArray.
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }

    /** スキャン開始. */
    public synchronized SdkStatus startRead() {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;

        } else {
            try {
                // The read request's int result is mapped through fromInt; a RemoteException
                // leaves FAIL.
                ret = SdkStatus.fromInt(mService.read());

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /** スキャン停止. */
    public synchronized void stopRead() {

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");

        } else {
            try {
                // Reports nothing to the caller: a missing proxy and a RemoteException are only
                // logged or printed.
                mService.cancelRead();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /** recieve whether currently reading. */
    public synchronized boolean isReading() {

        // false is returned for a missing proxy, for a RemoteException, and for a service that is
        // not reading, so callers cannot tell these cases apart.
        boolean boolRet = false;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");

        } else {
            try {
                boolRet = mService.isReading();

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return boolRet;
    }

    /** スキャナー排他ロック */
    public synchronized boolean lockScanner() {

        boolean result = false;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
        } else {
            try {
                final int lockResult = mService.lockTrigger();
                // Any non-negative value counts as success: 0 or 1 gives true, and -1 gives false.
                // A missing proxy or a RemoteException also gives false.
                result = lockResult >= 0;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /** unlock scanner to let other app exclusion lock. */
    public synchronized boolean unlockScanner() {

        boolean result = false;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
        } else {
            try {
                final int lockResult = mService.unlockTrigger();
                // Same mapping as lockScanner. releaseScanManager calls this method and ignores
                // the result.
                result = lockResult >= 0;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /** configIdを取得. */
    public synchronized int getConfigGroupId() {

        // 0 doubles as the fallback when there is no proxy or the call throws, so it cannot be
        // told apart from a service that returns 0.
        int ret = 0;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
        } else {
            try {
                ret = mService.getConfigGroupId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /** 指定されたconfigIdに読み取り属性の設定を切り替えます. */
    public synchronized SdkStatus changeConfigGroupId(final int configGroupId) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;
        } else {
            // The id is checked locally first. This reassigns mSettingErrorParam, so afterwards
            // getLastSetParamFailedList reports the id check and no longer any earlier setConfig
            // errors.
            mSettingErrorParam = mCheckUtil.checkConfigGroupId(configGroupId);

            if (mSettingErrorParam.size() > 0) {
                ret = SdkStatus.INVALID_PARAM;
            } else {
                try {
                    // Only an id with no check entries reaches the service. Any Exception leaves
                    // ret at FAIL.
                    ret = SdkStatus.fromInt(mService.changeConfigGroupId(configGroupId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }

    /** 読み取ったすべてのコードの履歴（収集したコード）を消去します. */
    public synchronized SdkStatus clearCollectedCodes() {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;
        } else {
            try {
                // A single service call mapped through fromInt. There is no local check, and
                // mSettingErrorParam is not changed.
                ret = SdkStatus.fromInt(mService.clearCollectedCodes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /** (Scan sdk) sendData. */
    public synchronized SdkStatus sendData(final String data, final int keyCode, final int metaState) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;
        } else {
            try {
                // data, keyCode and metaState go to the service without any local check. Any
                // Exception leaves FAIL.
                ret = SdkStatus.fromInt(mService.sendData(data, keyCode, metaState));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /** (Scan sdk) sendDataWithEditorAction. */
    public synchronized SdkStatus sendDataWithEditorAction(final String data) {

        SdkStatus ret = SdkStatus.FAIL;

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            ret = SdkStatus.NOT_PERMIT;
        } else {
            try {
                // data goes to the service without a local check. The mapping and the FAIL
                // fallback match sendData.
                ret = SdkStatus.fromInt(mService.sendDataWithEditorAction(data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * Service側のリスナーをstub化（Service→Client）
     * Service側からの受信コールバックをClient側アプリに渡すためのクラス
     */
    private class ScanManagerServiceListenerStub extends IScanManagerServiceDataListener.Stub {

        /**
         * The app's listener. It may be null, in which case decode results are dropped.
         */
        private final DataListener mClientListener;
        private final Handler mHandler;

        ScanManagerServiceListenerStub(final DataListener listener) {

            super();
            mClientListener = listener;
            // Created on the thread that runs addDataListener, and every post below goes to that
            // thread's Looper.
            mHandler = new Handler();
        }

        boolean isContain(final ScanManager.DataListener listener) {

            // Identity comparison, which is the rule getListenerIndex uses to detect duplicates
            // and find stubs to remove.
            return mClientListener == listener;
        }

        @Override
        public void onDataReceived(final DecodeResult decodeResult) {

            // The service invokes this through the binder stub, on whatever thread its call lands.
            // Posting moves the client callback onto the Handler's thread.
            if (mClientListener != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // decodeResult is captured as is and handed over when the Handler's Looper
                        // runs this task, which can be after this binder call has returned.
                        mClientListener.onDataReceived(decodeResult);
                    }
                });
            }
        }
    }
}
