/*
 * Groups seven OCR setting objects, each created once and held in a final field. It also declares
 * the option enums for OCR settings. Calling setDefault resets every group by calling each one's
 * own setDefault in declaration order. Since the fields are final, callers change the held
 * objects' settings and cannot replace the objects themselves.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringFormat;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget;

/**
 * OCRの各種設定パラメータをまとめたクラス<p>
 * <p>
 * OcrTarget == OCRのターゲット設定<p>
 * OcrDateInput == OCRの日付入力設定<p>
 * OcrDateOutput == OCRの日付出力設定<p>
 * OcrDetection == OCRの検出設定<p>
 * OcrStringFormat == OCRの文字列形式設定<p>
 * OcrStringOutput == OCRの文字列出力設定<p>
 * OcrMultiTarget == OCRのマルチターゲット設定<p>
 */

public class Ocr {
    /**
     * OCRのターゲット設定
     */
    public final OcrTarget ocrTarget = new OcrTarget();
    /**
     * OCRの日付入力設定
     */
    public final OcrDateInput ocrDateInput = new OcrDateInput();
    /**
     * OCRの日付出力設定
     */
    public final OcrDateOutput ocrDateOutput = new OcrDateOutput();
    /**
     * OCRの検出設定
     */
    public final OcrDetection ocrDetection = new OcrDetection();
    /**
     * OCRの文字列形式設定
     */
    public final OcrStringFormat ocrStringFormat = new OcrStringFormat();
    /**
     * OCRの文字列出力設定
     */
    public final OcrStringOutput ocrStringOutput = new OcrStringOutput();
    /**
     * OCRのマルチターゲット設定
     */
    public final OcrMultiTarget ocrMultiTarget = new OcrMultiTarget();

    /**
     * デフォルトの設定値に初期化する
     **/
    public void setDefault() {
        // Resets the existing objects in place. Any code holding a reference to one of them sees
        // the defaults applied here.
        this.ocrTarget.setDefault();
        this.ocrDateInput.setDefault();
        this.ocrDateOutput.setDefault();
        this.ocrDetection.setDefault();
        this.ocrStringFormat.setDefault();
        this.ocrStringOutput.setDefault();
        this.ocrMultiTarget.setDefault();
    }

    /**
     * 和暦の年
     */
    public enum YearJPN_Calendar {
        DISABLE,
        ENABLE_JPN_CALENDER_1,
        ENABLE_JPN_CALENDER_2,
    }

    /**
     * 回転角度<p>
     */
    public enum StringRotation {
        /**
         * 0度のみ
         */
        ZERO_DEGREES,
        /**
         * 180度のみ
         */
        ONE_HUNDRED_EIGHTY_DEGREES,
        /**
         * 両方
         */
        BOTH,
    }

    /**
     * 年月日の入力順番
     */
    public enum YearMonthDateInputOrder {
        /**
         * 年/月/日
         */
        YEAR_MONTH_DATE,
        /**
         * 日/月/年
         */
        DATE_MONTH_YEAR,
        /**
         * 月/日/年
         */
        MONTH_DATE_YEAR,
        /**
         * 自動
         */
        AUTO,
    }

    /**
     * 年の入力フォーマット
     */
    public enum YearFormat {
        YYYY,
        YYYY_OR_YY,
    }

    /**
     * 月/日の桁数
     */
    public enum OneDigitMonthDate {
        /**
         * 2桁
         */
        DISABLE,
        /**
         * 1桁
         */
        ENABLE,
    }

    /**
     * 部分文字列種別
     */
    public enum SubstringType {
        /**
         * 一般文字列
         */
        GENERAL_STRING,
        /**
         * 日付
         */
        DATE,
    }

    /**
     * 部分文字列の並び方向
     */
    public enum SubstringArrangement {
        /**
         * 自動
         */
        AUTO,
        /**
         * 縦並び
         */
        VERTICALLY_ALIGNED,
        /**
         * 横並び
         */
        HORIZONTALLY_ALIGNED,
    }

    /**
     * 日付形式
     */
    public enum DateFormat {
        DATE_ON,
        DATE_OFF,
        DATE_ON_OFF,
    }

    /**
     * 年月日の出力順番
     */
    public enum YearMonthDateOutputOrder {
        /**
         * Each constant name spells its output field order. For example, DDMMYYYY puts day, then
         * month, then a four-digit year. Constants without DD carry no day field.
         */
        YYYYMMDD,
        YYYYMM,
        YYMMDD,
        YYMM,
        MMDDYYYY,
        MMYYYY,
        MMDDYY,
        MMYY,
        DDMMYYYY,
        DDMMYY,
    }


    /**
     * 日付出力の区切り文字
     */
    public enum DateOutputSeparator {
        /**
         * 区切り文字なし
         */
        NONE,
        /**
         * スラッシュ
         */
        SLASH,
        /**
         * ピリオド
         */
        PERIOD,
        /**
         * ハイフン
         */
        HYPHEN,
        /**
         * スペース
         */
        SPACE,
    }


    /**
     * 背景の不規則さのレベル
     */
    public enum BackgroundIrregularLevel {
        NONE,
        LIGHT,
        DARK,
    }

    /**
     * 英語表記の月
     */
    public enum MonthInEnglish {
        /**
         * DISABLE is the off setting. The other two differ in which letter cases their names
         * allow.
         */
        DISABLE,
        CAPITAL_ONLY,
        CAPITAL_AND_SMALL,
    }
}
