/*
 * Holds how many substrings an OCR read has and the type of each of up to four; setDefault sets
 * all five fields.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

/**
 * OCRのターゲット設定
 */
public class OcrTarget {
    /** 部分文字列の数 */
    public int substringCounts;
    /** 1番目の部分文字列の種別 */
    public Ocr.SubstringType substring1Type;
    /** 2番目の部分文字列の種別 */
    public Ocr.SubstringType substring2Type;
    /** 3番目の部分文字列の種別 */
    public Ocr.SubstringType substring3Type;
    /** 4番目の部分文字列の種別 */
    public Ocr.SubstringType substring4Type;

    /**
     * 各種パラメータをデフォルト値にする。
     */
    public void setDefault() {
        // The default is one substring, yet all four type slots are set to GENERAL_STRING, so
        // raising the count alone leaves none of them null.
        this.substringCounts = 1;
        this.substring1Type = Ocr.SubstringType.GENERAL_STRING;
        this.substring2Type = Ocr.SubstringType.GENERAL_STRING;
        this.substring3Type = Ocr.SubstringType.GENERAL_STRING;
        this.substring4Type = Ocr.SubstringType.GENERAL_STRING;
    }
}
