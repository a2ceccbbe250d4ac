package com.fendelin.autoid.sdk.scan.scanparams.dataoutput;

/**
 * キーストローク出力設定
 */
public class KeyStrokeOutput {
    /** キーストローク出力を行う */
    public boolean enabled;

    /**
     * 終端文字<p>
     * {@link Terminator}
     */
    public Terminator terminator;
    public enum Terminator {
        /** 終端文字なし */
        NONE,
        /** Tabキー */
        TAB_KEY,
        /** Enterキー */
        ENTER_KEY,
    }

    /** キーイベントの間隔 */
    public int keyEventDelay;

    /**
     * 出力方法<p>
     * {@link DeliveryType}
     */
    public DeliveryType deliveryType;
    public enum DeliveryType {
        /** キーイベントとして出力する */
        KEY_EVENT,
        /** 文字列として一括で出力する */
        STRING,
    }

    /** キーイベントの変換設定 */
    public String keyEventConversion;
}
