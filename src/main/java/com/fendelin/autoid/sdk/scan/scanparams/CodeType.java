package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * 読み取るコードの種類（trueで有効）
 */
public class CodeType {
    /** UPC/EAN/JAN */
    public boolean upcEanJan;
    /** Code128 */
    public boolean code128;
    /** Code39 */
    public boolean code39;
    /** ITF */
    public boolean itf;
    /** GS1 DataBar */
    public boolean gs1DataBar;
    /** Data Matrix */
    public boolean datamatrix;
    /** QRコード */
    public boolean qrCode;
    /** PDF417 */
    public boolean pdf417;
    /** Industrial 2 of 5 */
    public boolean industrial2Of5;
    /** Codabar(NW7) */
    public boolean codabarNw7;
    /** COOP 2 of 5 */
    public boolean coop2Of5;
    /** Code93 */
    public boolean code93;
    /** Composite(CC-A/B) GS1 DataBar */
    public boolean compositeAb_Gs1Databar;
    /** Composite(CC-A/B) EAN/UPC */
    public boolean compositeAb_EanUpc;
    /** Composite GS1-128 */
    public boolean composite_Gs1_128;
    /** 郵便コード */
    public boolean postal;
    /** OCR */
    public boolean ocr;
}
