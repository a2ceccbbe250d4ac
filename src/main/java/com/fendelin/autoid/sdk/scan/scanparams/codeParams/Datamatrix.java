package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Data Matrixの設定
 */
public class Datamatrix {
    /** 最小桁数 */
    public int minLength;
    /** 最大桁数 */
    public int maxLength;

    /**
     * GS1の扱い<p>
     * {@link GS1Type}
     */
    public GS1Type gs1type;
    /**
     * Sent by getValue, not by ordinal. Each value reads back as its own constant.
     */
    public enum GS1Type {
        /** GS1以外として出力する(1)*/
        NON_GS1(1),
        /** GS1として出力する(2)*/
        GS1(2);

        int value;
        GS1Type(int val) {
            this.value = val;
        }
        public int getValue() {
            return this.value;
        }
    }

    /** 長方形のシンボルを読み取る */
    public boolean rectangular;
    /** ECIを処理する */
    public boolean eci;
}
