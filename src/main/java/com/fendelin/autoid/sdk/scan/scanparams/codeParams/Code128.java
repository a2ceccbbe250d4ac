package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Code128の設定
 */
public class Code128 {
    /** 最小桁数 */
    public int minLength;
    /** 最大桁数 */
    public int maxLength;
    /** 区切りコード */
    public int separatorCode;

    /**
     * 種類<p>
     * {@link DecodeType}
     */
    public DecodeType type;
    public enum DecodeType {
        /** Code128のみ */
        CODE128,
        /** GS1-128のみ */
        GS1_128,
        /** 両方 */
        BOTH,
    }

    /** マージンチェック */
    public ClassMarginCheck marginCheck;
    /** デコードの一致回数 */
    public int decodeMatchCount;
}
