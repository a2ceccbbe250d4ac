package com.fendelin.autoid.sdk.scan.scanparams.dataformat;

/**
 * トリミング設定
 */
public class Trim {
    /**
     * トリミング方法<p>
     * {@link TrimMode}
     */
    public TrimMode trimMode;
    public enum TrimMode {
        /** トリミングしない */
        DISABLE,
        /** 先頭から数える */
        FROM_HEAD,
        /** 末尾から数える */
        FROM_TAIL,
    }

    /** 開始位置 */
    public int startPosition;
    /** 長さ */
    public int length;
}
