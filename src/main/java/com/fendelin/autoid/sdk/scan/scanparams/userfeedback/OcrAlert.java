/*
 * Adds an OCR result display mode to the sound, vibrator, LED and blink settings inherited from
 * FeedbackParams.
 */
package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * OCRアラート時の通知設定
 */
public class OcrAlert extends FeedbackParams {
    /**
     * OCR結果の確認表示<p>
     * {@link ResultMode}
     */
    public ResultMode resultMode;
    public enum ResultMode {
        /** 表示しない */
        DISABLE,
        /** 結果を表示して確認する */
        DISPLAY,
    }
}
