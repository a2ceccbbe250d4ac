package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.scan.IScanManagerServiceDataListener;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;

/**
 * スキャンサービスのインターフェイス<p>
 * int を返すメソッドは SdkStatus のコード（0 が成功、負の値が失敗）を返す
 */
interface IScanManagerService {
    /** 設定の編集を開始する */
    boolean beginEdit();
    /** 設定の編集を終了する */
    boolean endEdit();
    /** パラメータ一覧を設定する */
    int setParams(in List<UpdateParam> params);
    /** パラメータ一覧をチェックし、不正なキーの一覧を返す */
    List<String> checkParams(in List<UpdateParam> params);
    /** int値のパラメータをチェックする */
    boolean checkIntParam(String key, int value);
    /** String値のパラメータをチェックする */
    boolean checkStringParam(String key, String value);
    /** int値のパラメータを取得する */
    int getIntParam(String key);
    /** bool値のパラメータを取得する */
    boolean getBooleanParam(String key);
    /** String値のパラメータを取得する */
    String getStringParam(String key);

    /** 受信コールバックを登録する */
    int addDataListener(IScanManagerServiceDataListener listener);
    /** 受信コールバックを解除する */
    int removeDataListener(IScanManagerServiceDataListener listener);

    /** スキャンを開始する */
    int read();
    /** スキャンを停止する */
    int cancelRead();
    /** スキャン中かどうか */
    boolean isReading();
    /** トリガーをロックする */
    int lockTrigger();
    /** トリガーのロックを解除する */
    int unlockTrigger();

    /** 現在のconfigIdを取得する */
    int getConfigGroupId();
    /** configIdを切り替える */
    int changeConfigGroupId(int configGroupId);
    /** 収集したコードを消去する */
    int clearCollectedCodes();
    /** データを送信する */
    int sendData(String data, int keyCode, int metaState);
    /** データを送信し、EditorActionを実行する */
    int sendDataWithEditorAction(String data);

    /** シリアル番号を取得する */
    String getSerial();
    /** Wi-FiのMACアドレスを取得する */
    String getWiFiMACAddress();
    /** BluetoothのMACアドレスを取得する */
    String getBluetoothMACAddress();
    /** 機種名を取得する */
    String getModel();
}
