/*
 * Holds how a read OCR date is written out, as field order and separator; setDefault picks
 * YYYYMMDD with no separator.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

/**
 * OCRの日付出力設定
 */
public class OcrDateOutput {
    /** 年月日の出力順番 */
    public Ocr.YearMonthDateOutputOrder yearMonthDateOutputOrder;
    /** 日付出力の区切り文字 */
    public Ocr.DateOutputSeparator separator;

    /**
     * 各種パラメータをデフォルト値にする。
     */
    public void setDefault() {
        this.yearMonthDateOutputOrder = Ocr.YearMonthDateOutputOrder.YYYYMMDD;
        this.separator = Ocr.DateOutputSeparator.NONE;
    }
}
