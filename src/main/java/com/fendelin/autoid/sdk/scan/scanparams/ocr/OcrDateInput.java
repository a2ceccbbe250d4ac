/*
 * Holds the settings for reading dates with OCR: the accepted range, field order, separators, and
 * the year, month and day rules, grouped into nested holders that are created once with the
 * instance and never replaced. The enum types all come from Ocr. A fresh instance holds nulls,
 * zeros and false until setDefault is called, and setDefault fills every field, including every
 * field of the nested holders.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

/**
 * OCRの日付入力設定
 */
public class OcrDateInput {
    /** 読み取る日付の範囲（開始） */
    public String dateFrom;
    /** 読み取る日付の範囲（終了） */
    public String dateTo;
    /** 年月日の入力順番 */
    public Ocr.YearMonthDateInputOrder yearMonthDateOrder;
    /** 区切り文字 */
    public final Separator separator = new Separator();
    /** 月/日の桁数 */
    public Ocr.OneDigitMonthDate one_digit_month_date;
    /** 年の設定 */
    public final Year year = new Year();
    /** 月の設定 */
    public final Month month = new Month();
    /** 日の設定 */
    public final Date date = new Date();

    /** 入力を許す区切り文字 */
    public static class Separator {
        /** スラッシュ */
        public boolean slash;
        /** ピリオド */
        public boolean period;
        /** ハイフン */
        public boolean hyphen;
        /** スペース */
        public boolean space;
        /** 区切り文字なし */
        public boolean no_separator;
        /** 年・月 */
        public boolean nen_getsu;
    }

    /** 年の設定 */
    public static class Year {
        /** 年の入力フォーマット */
        public Ocr.YearFormat format;
        /** 2桁の年を和暦として扱う */
        public Ocr.YearJPN_Calendar treatYYasJPNCalendar;
        /** 和暦1 */
        public final JpnCalendar jpnCalendar1 = new JpnCalendar();
        /** 和暦2 */
        public final JpnCalendar jpnCalendar2 = new JpnCalendar();
    }

    /** 和暦の範囲 */
    public static class JpnCalendar {
        /** 範囲（開始） */
        public int rangeFrom;
        /** 範囲（終了） */
        public int rangeTo;
        /** 元年の西暦 */
        public int startYear;
    }

    /** 月の設定 */
    public static class Month {
        /** 英語表記の月 */
        public Ocr.MonthInEnglish monthInEnglish;
    }

    /** 日の設定 */
    public static class Date {
        /** 日付形式 */
        public Ocr.DateFormat format;
        /** 上旬・中旬・下旬 */
        public final Jochuge jochuge = new Jochuge();
    }

    /** 上旬・中旬・下旬を日に変換する設定 */
    public static class Jochuge {
        /** 変換する */
        public boolean enable;
        /** 上旬の日 */
        public int jo_date;
        /** 中旬の日 */
        public int chu_date;
        /** 下旬の日 */
        public int ge_date;
    }

    /**
     * 各種パラメータをデフォルト値にする。
     */
    public void setDefault() {
        // Both range ends are set to empty strings rather than left null.
        this.dateFrom = "";
        this.dateTo = "";
        this.yearMonthDateOrder = Ocr.YearMonthDateInputOrder.AUTO;
        // All six separator flags start on, including no separator and the year-month marks, so by
        // default each of these forms is accepted.
        this.separator.slash = true;
        this.separator.period = true;
        this.separator.hyphen = true;
        this.separator.space = true;
        this.separator.no_separator = true;
        this.separator.nen_getsu = true;
        this.one_digit_month_date = Ocr.OneDigitMonthDate.DISABLE;
        this.year.format = Ocr.YearFormat.YYYY_OR_YY;
        this.year.treatYYasJPNCalendar = Ocr.YearJPN_Calendar.DISABLE;
        // All six era fields are zeroed to match treatYYasJPNCalendar being DISABLE just above;
        // turning that on leaves these zeros in place until they are set.
        this.year.jpnCalendar1.rangeFrom = 0;
        this.year.jpnCalendar1.rangeTo = 0;
        this.year.jpnCalendar1.startYear = 0;
        this.year.jpnCalendar2.rangeFrom = 0;
        this.year.jpnCalendar2.rangeTo = 0;
        this.year.jpnCalendar2.startYear = 0;
        this.month.monthInEnglish = Ocr.MonthInEnglish.DISABLE;
        this.date.format = Ocr.DateFormat.DATE_ON;
        // The day conversion is off, yet its three days still get values in rising order, 1, 11
        // and 21, so enabling it without setting them keeps those days.
        this.date.jochuge.enable = false;
        this.date.jochuge.jo_date = 1;
        this.date.jochuge.chu_date = 11;
        this.date.jochuge.ge_date = 21;
    }
}
