package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * ITFの設定
 */
public class Itf {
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
