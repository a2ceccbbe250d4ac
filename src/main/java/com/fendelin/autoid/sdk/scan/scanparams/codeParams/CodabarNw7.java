package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Codabar(NW7)の設定
 */
public class CodabarNw7 {
    /** 最小桁数 */
    public int minLength;
    /** 最大桁数 */
    public int maxLength;

    /**
     * チェックデジットの種類<p>
     * {@link CheckDigitType}
     */
    public CheckDigitType checkDigitType;
    public enum CheckDigitType {
        /** 検査しない */
        DISABLE,
        /** モジュラス16 */
        MODULUS_16,
        /** モジュラス11 */
        MODULUS_11,
    }

    /** チェックデジットを出力する */
    public boolean reportCheckDigit;

    /**
     * スタート/ストップコードの出力<p>
     * {@link ReportStartStopCode}
     */
    public ReportStartStopCode reportStartStopCode;
    public enum ReportStartStopCode {
        /** 出力しない */
        DISABLE,
        /** 小文字で出力する */
        LOWER_CASE,
        /** 大文字で出力する */
        UPPER_CASE,
    }

    /** CLSI変換を行う */
    public boolean clsiConversion;
    /** マージンチェック */
    public ClassMarginCheck marginCheck;
    /** デコードの一致回数 */
    public int decodeMatchCount;
}
