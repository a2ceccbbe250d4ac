package com.fendelin.autoid.sdk;

/**
 * バージョン情報を保持する
 */
public class SdkInfo {
    /**
     * 現在のSDKバージョン
     */
    public final static String VERSION = "1.3";
}
