package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Code93の設定
 */
public class Code93 {
    /** 最小桁数 */
    public int minLength;
    /** 最大桁数 */
    public int maxLength;
    /** マージンチェック */
    public ClassMarginCheck marginCheck;
    /** デコードの一致回数 */
    public int decodeMatchCount;
}
