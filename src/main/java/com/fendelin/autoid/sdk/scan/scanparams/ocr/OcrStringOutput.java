/*
 * Holds what is stripped from OCR output text: spaces, marks and a word list; setDefault turns
 * both removals off and empties the list.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

/**
 * OCRの文字列出力設定
 */
public class OcrStringOutput {
    /** 空白を除去する */
    public boolean removeSpaces;
    /** 記号を除去する */
    public boolean removeMarks;
    /** 除去する語句の一覧 */
    public String trimmingWordLists;

    /**
     * 各種パラメータをデフォルト値にする。
     */
    public void setDefault() {
        this.removeSpaces = false;
        this.removeMarks = false;
        this.trimmingWordLists = "";
    }
}
