/*
 * Holds how several OCR substrings are ordered and joined on output; setDefault sets all three
 * fields.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

/**
 * OCRのマルチターゲット設定
 */
public class OcrMultiTarget {
    /** 部分文字列の並び方向 */
    public Ocr.SubstringArrangement substringArrangement;
    /** 出力時に区切り文字を入れる */
    public boolean separatorEnable;
    /** 区切り文字（文字コード） */
    public int separator;

    /**
     * 各種パラメータをデフォルト値にする。
     */
    public void setDefault() {
        this.substringArrangement = Ocr.SubstringArrangement.AUTO;
        // The separator is a character code, zeroed here while separatorEnable is off.
        this.separatorEnable = false;
        this.separator = 0;
    }
}
