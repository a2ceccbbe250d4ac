package com.fendelin.autoid.sdk.scan.scanparams;

import com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim;

/**
 * データ編集設定
 */
public class DataFormat {
    /** トリミング設定 */
    public final Trim trim = new Trim();
    /** 16進数に変換する */
    public boolean hexConversion;
    /** AIM IDを先頭に付加する */
    public boolean prefixAimId;
    /** プレフィックス */
    public String prefix;
    /** サフィックス */
    public String suffix;
    /**
     * 文字コード<p>
     * {@link Encoding}
     */
    public Encoding characterSetEncoding;

    public enum Encoding {
        /** UTF-8 */
        UTF_8,
        /** Shift_JIS */
        SHIFT_JIS,
        /** ISO-8859-1 */
        ISO_8859_1,
    }
}
