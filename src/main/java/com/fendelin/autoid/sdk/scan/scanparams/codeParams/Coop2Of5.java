package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * COOP 2 of 5の設定
 */
public class Coop2Of5 {
    /** 最小桁数 */
    public int minLength;
    /** 最大桁数 */
    public int maxLength;
    /** マージンチェック */
    public ClassMarginCheck marginCheck;
    /** デコードの一致回数 */
    public int decodeMatchCount;
}
