package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * 読取成功時の画像出力設定
 */
public class ImageOutput {
    /**
     * 画像の保存<p>
     * {@link Save}
     */
    public Save save;
    public enum Save {
        /** 保存しない */
        DISABLE,
        /** 保存する */
        ENABLE,
    }

    /** 画像の品質 */
    public int quality;

    /**
     * 撮影距離<p>
     * {@link Distance}
     */
    public Distance distance;
    /**
     * Sent by getValue, not by ordinal. Each value reads back as its own constant.
     */
    public enum Distance {
        /** 近距離(1)*/
        NEAR(1),
        /** 中距離(2)*/
        MIDDLE(2),
        /** 遠距離(3)*/
        FAR(3);

        int value;
        Distance(int val) {
            this.value = val;
        }
        public int getValue() {
            return this.value;
        }
    }

    /** 撮影時に照明を使う */
    public boolean illumination;
}
