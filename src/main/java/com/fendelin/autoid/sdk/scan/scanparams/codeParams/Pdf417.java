package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * PDF417の設定
 */
public class Pdf417 {
    /** 最小桁数 */
    public int minLength;
    /** 最大桁数 */
    public int maxLength;

    /**
     * 種類<p>
     * {@link DecodeType}
     */
    public DecodeType type;
    public enum DecodeType {
        /** PDF417のみ */
        PDF417,
        /** MicroPDF417のみ */
        MICRO_PDF417,
        /** 両方 */
        BOTH,
    }
}
