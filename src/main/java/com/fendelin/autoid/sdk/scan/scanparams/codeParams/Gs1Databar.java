package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * GS1 DataBarの設定
 */
public class Gs1Databar {
    /** 最小桁数 */
    public int minLength;
    /** 最大桁数 */
    public int maxLength;
    /** GS1 DataBar Expandedを読み取る */
    public boolean gs1DatabarExpanded;
    /** GS1 DataBar Expanded Stackedを読み取る */
    public boolean gs1DatabarExpandStacked;
    /** GS1 DataBar Expanded Stackedの最小段数 */
    public int gs1DatabarExpandStackedMinNumberOfRows;
    /** GS1 DataBar Expanded Stackedの最大段数 */
    public int gs1DatabarExpandStackedMaxNumberOfRows;
    /** GS1 DataBar Limitedを読み取る */
    public boolean gs1DatabarLimited;
    /** GS1 DataBarを読み取る */
    public boolean gs1Databar;
    /** GS1 DataBar Stackedを読み取る */
    public boolean gs1DatabarStacked;
    /** デコードの一致回数 */
    public int decodeMatchCount;
}
