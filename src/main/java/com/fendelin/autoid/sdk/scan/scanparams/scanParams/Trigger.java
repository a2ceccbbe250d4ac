/*
 * Holds a trigger mode, where each mode carries an int through getValue, and two timeout values.
 * setDefault assigns NORMAL, 25 and 3.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

/**
 * トリガー設定系
 */
public class Trigger{
    /**
     * トリガーモードの設定<p>
     * {@link TriggerMode}
     */
    public TriggerMode triggerMode;
    public enum TriggerMode{
        /** ノーマル(0)*/
        NORMAL(0),
        /** オートオフ(1)*/
        AUTO_OFF(1),
        /** リリース時トリガー(2)*/
        TRIGGER_AT_RELEASE(2),
        /** ハンズフリー(3)*/
        HANDS_FREE(3);

        /**
         * Values 0 to 3 equal the ordinals here. getValue reads this field, though, so reordering
         * the constants would not change them.
         */
        int value;
        TriggerMode(int val) {
            this.value = val;
        }
        public int getValue() {
            return this.value;
        }
    }

    /**
     * スキャンタイムアウト
     */
    public int scannerTimeout;

    public int scannerRendencyTimeout;

    /**
     * 各種パラメータをデフォルト値にする。
     */
    public void setDefault(){
        this.triggerMode = TriggerMode.NORMAL;
        this.scannerTimeout = 25;
        this.scannerRendencyTimeout = 3;
    }
}
