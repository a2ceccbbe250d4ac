package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * 調整パラメータ
 */
public class TuningParams {
    /** 有効なバンク */
    public int bankValid;
    /** 調整済みかどうか */
    public boolean isTuned;
}
