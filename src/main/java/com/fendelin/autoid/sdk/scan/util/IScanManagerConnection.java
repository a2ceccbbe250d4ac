package com.fendelin.autoid.sdk.scan.util;

import com.fendelin.autoid.sdk.scan.IScanManagerService;

/**
 * スキャンサービスとの接続
 */
public interface IScanManagerConnection {

    /** 接続状態の変化を通知するリスナー */
    interface OnStateChangeListener {
        /** 接続または切断された。getService()で現在のサービスを取得する */
        void onStateChange();
    }

    /** 状態変化のリスナーを設定する（nullで解除） */
    void setListener(OnStateChangeListener listener);

    /** サービスへの接続を開始する */
    void initialize();

    /** 接続中のサービスを取得する。未接続の場合null */
    IScanManagerService getService();

    /** サービスとの接続を解放する */
    void releaseService();
}
