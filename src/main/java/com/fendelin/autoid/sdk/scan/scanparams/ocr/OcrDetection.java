/*
 * Holds OCR detection settings: two confidence boundaries in a nested holder created with the
 * instance, the string rotation, the background level and five flags for awkward layouts.
 * setDefault sets every one of these fields.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

/**
 * OCRの検出設定
 */
public class OcrDetection {
    /** 確信度の境界 */
    public final ConfidenceLevel confidenceLevel = new ConfidenceLevel();
    /** 回転角度 */
    public Ocr.StringRotation stringRotation;
    /** 文字の高さのばらつきを許容する */
    public boolean heightVariation;
    /** 背景の不規則さのレベル */
    public Ocr.BackgroundIrregularLevel backgroundIrregularLevel;
    /** 上下に余白がない */
    public boolean noMarginAtTopOrBottom;
    /** 罫線をまたぐ文字がある */
    public boolean charactersCrossingOverLines;
    /** 横に接触した文字がある */
    public boolean horizontallyContactingCharacters;
    /** 縦に接触した文字がある */
    public boolean verticallyContactingCharacters;

    /** 確信度の境界 */
    public static class ConfidenceLevel {
        /** 成功とアラートの境界 */
        public int successAlertBoundary;
        /** アラートと失敗の境界 */
        public int alertFailureBoundary;
    }

    /**
     * 各種パラメータをデフォルト値にする。
     */
    public void setDefault() {
        // The defaults keep the success-alert boundary, 80, above the alert-failure boundary, 50,
        // leaving the span from 50 to 80 between them; changing one alone can reverse that order.
        this.confidenceLevel.successAlertBoundary = 80;
        this.confidenceLevel.alertFailureBoundary = 50;
        // Rotation starts at zero degrees, with no background irregularity and all five layout
        // flags off.
        this.stringRotation = Ocr.StringRotation.ZERO_DEGREES;
        this.heightVariation = false;
        this.backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.NONE;
        this.noMarginAtTopOrBottom = false;
        this.charactersCrossingOverLines = false;
        this.horizontallyContactingCharacters = false;
        this.verticallyContactingCharacters = false;
    }
}
