package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

/**
 * ターゲット設定
 */
public class Target {
    /**
     * エイマーの照射方法<p>
     * {@link AimerTarget}
     */
    public AimerTarget aimerTarget;
    /**
     * Sent by getValue, not by ordinal. Each value reads back as its own constant.
     */
    public enum AimerTarget {
        /** 照射しない(0)*/
        DISABLE(0),
        /** 中心のみ照射する(1)*/
        CENTER(1),
        /** 読取範囲を照射する(3)*/
        AREA(3);

        int value;
        AimerTarget(int val) {
            this.value = val;
        }
        public int getValue() {
            return this.value;
        }
    }

    /**
     * デコード範囲<p>
     * {@link DecodeArea}
     */
    public DecodeArea decodeArea;
    public enum DecodeArea {
        /** 画像全体 */
        WHOLE,
        /** 中央のみ */
        CENTER,
    }

    /** スキャン対象の形式 */
    public String scanningFormat;
}
