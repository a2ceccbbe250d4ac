package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Industrial 2 of 5の設定
 */
public class Industrial2Of5 {
    /** 最小桁数 */
    public int minLength;
    /** 最大桁数 */
    public int maxLength;
    /** チェックデジットを検査する */
    public boolean verifyCheckDigit;
    /** チェックデジットを出力する */
    public boolean reportCheckDigit;
    /** マージンチェック */
    public ClassMarginCheck marginCheck;
    /** デコードの一致回数 */
    public int decodeMatchCount;
}
