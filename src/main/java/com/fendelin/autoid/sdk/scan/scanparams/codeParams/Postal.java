package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * 郵便コードの設定
 */
public class Postal {
    /** 最小桁数 */
    public int minLength;
    /** 最大桁数 */
    public int maxLength;
    /** Intelligent Mail Barcodeを読み取る */
    public boolean intelligentMailBarcodes;
    /** 日本郵便のカスタマバーコードを読み取る */
    public boolean japanPostCodes;
}
