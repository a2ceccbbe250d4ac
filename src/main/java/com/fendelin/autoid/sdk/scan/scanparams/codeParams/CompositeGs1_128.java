package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Composite GS1-128の設定
 */
public class CompositeGs1_128 {
    /**
     * 合成シンボルの種類<p>
     * {@link DecodeType}
     */
    public DecodeType type;
    public enum DecodeType {
        /** CC-A/Bのみ */
        CC_AB,
        /** CC-Cのみ */
        CC_C,
        /** すべて */
        CC_ABC,
    }
}
