package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * マージン（クワイエットゾーン）チェックのレベル
 */
public enum ClassMarginCheck {
    /** チェックしない */
    DISABLE,
    /** 通常 */
    NORMAL,
    /** 厳格 */
    STRICT,
}
