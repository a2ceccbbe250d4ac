package com.fendelin.autoid.sdk.scan.scanparams.dataoutput;

/**
 * Intent出力設定
 */
public class IntentOutput {
    /** Intent出力を行う */
    public boolean enabled;
    /** Intentのアクション */
    public String action;
    /** Intentのカテゴリ */
    public String category;
    /** 送信先のパッケージ */
    public String component;
    /** 送信先のクラス */
    public String className;

    /**
     * 送信方法<p>
     * {@link DeliveryType}
     */
    public DeliveryType deliveryType;
    public enum DeliveryType {
        /** ブロードキャスト */
        BROADCAST,
        /** Activityを起動する */
        START_ACTIVITY,
        /** Serviceを起動する */
        START_SERVICE,
    }

    /** コードの種類を格納するExtraのキー */
    public String keyCodeType;
    /** 生データを格納するExtraのキー */
    public String keyRawData;
    /** 文字列データを格納するExtraのキー */
    public String keyData;
}
