package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * UPC/EAN/JANの設定
 */
public class UpcEanJan {
    /** EAN/JAN-13を読み取る */
    public boolean eanJan13Support;
    /** EAN/JAN-8を読み取る */
    public boolean eanJan8Support;
    /** UPC-E0を読み取る */
    public boolean upcE0Support;
    /** UPC-E1を読み取る */
    public boolean enableUpcE1;
    /** UPC-Eにナンバーシステムを付加する */
    public boolean addNumberSystemToUpcE;
    /** 2桁のサプリメンタルを読み取る */
    public boolean supplemental2;
    /** 5桁のサプリメンタルを読み取る */
    public boolean supplemental5;
    /** サプリメンタルのないUPCを無視する */
    public boolean ignoreUpcWithoutSupplemental;
    /** GTIN 14桁で出力する */
    public boolean gtin14DigitsOutput;
    /** UPC-AをEAN-13に変換する */
    public boolean convertUpcAToEan13;
    /** UPC-EをUPC-Aに変換する */
    public boolean convertUpcEToUpcA;
    /** EAN-8をEAN-13に変換する */
    public boolean convertEan8ToEan13;
    /** マージンチェック */
    public ClassMarginCheck marginCheck;
    /** デコードの一致回数 */
    public int decodeMatchCount;
}
