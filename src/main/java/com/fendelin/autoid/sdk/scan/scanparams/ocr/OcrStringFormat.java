/*
 * Holds the format string for OCR reads; setDefault sets it to empty, not null.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

/**
 * OCRの文字列形式設定
 */
public class OcrStringFormat {
    /** 読み取る文字列の形式 */
    public String format;

    /**
     * 各種パラメータをデフォルト値にする。
     */
    public void setDefault() {
        this.format = "";
    }
}
