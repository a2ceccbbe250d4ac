package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.scan.DecodeResult;

/**
 * スキャンサービスからScanManagerへの読取結果通知
 */
interface IScanManagerServiceDataListener {
    /** 読取結果を通知する */
    void onDataReceived(in DecodeResult data);
}
