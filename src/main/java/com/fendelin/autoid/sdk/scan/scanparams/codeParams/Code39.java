package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Code39の設定
 */
public class Code39 {
    /** 最小桁数 */
    public int minLength;
    /** 最大桁数 */
    public int maxLength;
    /** チェックデジットを検査する */
    public boolean verifyCheckDigit;
    /** チェックデジットを出力する */
    public boolean reportCheckDigit;
    /** スタート/ストップコードを出力する */
    public boolean reportStartStopCode;
    /** Full ASCIIに変換する */
    public boolean fullAsciiConversion;
    /** マージンチェック */
    public ClassMarginCheck marginCheck;
    /** デコードの一致回数 */
    public int decodeMatchCount;
}
