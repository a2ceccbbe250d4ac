/*
 * Pairs a scan outcome (Result) with a list of DecodeData entries, copying each entry in the
 * constructor. The single-value getters read the first entry through getDecodeData(int). When the
 * index is out of range, that method returns one shared empty DecodeData instead of throwing. The
 * list getters build a new list on every call, in entry order, so index i lines up across
 * getCodeTypeList, getRawDataList and getDataList. For Parcel transfer, the enum is written as a
 * Serializable and the entries as a typed list rebuilt through DecodeData.CREATOR.
 */
package com.fendelin.autoid.sdk.scan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * スキャン結果
 */
public class DecodeResult implements Serializable, Parcelable {
    /**
     * デコード結果<p>
     * ・ＳＵＣＣＥＳＳ→[正常]<p>
     * ・ＡＬＥＲＴ→[OK]レベルは超えているが、Alert string flasherを起動する<p>
     * ・ＴＩＭＥＯＵＴ→[タイムアウト]<p>
     * ・ＣＡＮＣＥＬＥＤ→[トリガーオフ]<p>
     * ・ＦＡＩＬＥＤ→[失敗]<p>
     * ・ＯＣＲ_ＭＵＬＴＩ_DATES→[OCR多重]/[OCR検出失敗]<p>
     * ・ＯＣＲ_ＭＵＬＴＩ_DATES_ALERT→[OCR多重]/[OCR検出失敗]<p>
     * ・ＵＰＤＡＴＥ＿ＣＯＬＬＥＣＴＩＯＮ＿ＤＡＴＡ→[更新]<p>
     */
    public static enum Result{
        /** [正常]（読取）<p>
         * スキャン成功の場合返却。返却後にスキャン動作は行われない（読取り終了）*/
        SUCCESS,
        /** [OK]レベルは超えているが、Alert string flasherを起動する<P>
         * 「Alert string flasher  」を設定している場合に返却(リピートトリガーで読み取った場合返却されない)<p>
         * 返却後にスキャン動作は行われない（読取り終了）*/
        ALERT,
        /**[タイムアウト]（無読取）<p>
         * 「デフォルトのタイムアウト値」分スキャン実行後、タイムアウトの場合返却<p>
         * 返却後にスキャン動作は行われない（読取り終了）*/
        TIMEOUT,
        /** [トリガーオフ]（展開）<p>
         *	トリガーオフの場合、タイムアウトまで待たずにＲＡＷ画像がある場合は返却。*/
        CANCELED,
        /** 失敗<p>
         * スキャン実行中に原因不明の処理失敗が発生した場合返却。*/
        FAILED,
        /** [OCR多重]/[OCR検出失敗]<p>
         * 2つ以上日付が検出された場合。または日付が見つからなかった場合返却*/
        OCR_MULTI_DATES,
        /** [OCR多重]/[OCR検出失敗]<p>
         * 2つ以上日付が検出され、Alert string flasherを起動する場合に返却要求<p>
         (Ocr_multiple_dates_AlertまたはOcr_notDetected_alert設定の場合) */
        OCR_MULTI_DATES_ALERT,
        /** [更新]<p>
         * スキャンごとの返却*/
        UPDATE_COLLECTION_DATA,
        /** [一時暫定]<p>
         * カメラ起動アプリから返却*/
        SUCCESS_TEMPORARY,
    }

    /** 結果*/
    private final Result mDecodeResult;
    /** 読取データ*/
    private final ArrayList<DecodeData> mDecodeDataArray;
    /** 存在しないデータが要求された場合に返されるデータ*/
    private static final DecodeData mNullResult = new DecodeData();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum goes through writeSerializable, and the Parcel constructor casts
        // readSerializable back to Result. writeTypedList then writes each entry through
        // DecodeData.writeToParcel.
        dest.writeSerializable(mDecodeResult);
        dest.writeTypedList(this.mDecodeDataArray);
    }

    /*コンストラクタ*********************************************************************************/

    public DecodeResult(Result result, ArrayList<DecodeData> decodeDataArray) {
        mDecodeResult = result;
        mDecodeDataArray = new ArrayList<>();
        // A null list gives an empty result. Its count is then 0, and each first-entry getter
        // returns the placeholder.
        if (decodeDataArray != null) {
            for (int i=0;i<decodeDataArray.size();i++){
                // Each entry is copied with DecodeData's copy constructor, so the caller's entries
                // and their byte arrays are not shared with this result.
                mDecodeDataArray.add(new DecodeData(decodeDataArray.get(i)));
            }
        }
    }

    /*ゲッター/セッター******************************************************************************/

    /** 読取結果を取得する */
    public Result getResult() {
        return mDecodeResult;
    }

    /** 読取データのリストを取得する */
    protected ArrayList<DecodeData> getDecodeDataList(){
        return mDecodeDataArray;
    }

    /** 最初の読取データを取得する*/
    protected DecodeData getDecodeData() {
        // Index 0 works for any non-empty list. On an empty list the range check sends back the
        // placeholder.
        return getDecodeData(0);
    }

    /** 読取データの個数を取得する*/
    protected int getDecodeDataCount(){
        return mDecodeDataArray.size();
    }

    /** 指定したインデックスの読取データを取得する*/
    protected DecodeData getDecodeData(final int index) {
        //存在しないインデックスが指定された場合、空のデータを返す
        if (index < 0 || getDecodeDataCount() <= index){
            // Example: with 2 entries, index 2 or -1 fails the check and returns the shared
            // instance built by DecodeData's no-argument constructor.
            return mNullResult;
        }
        //指定されたインデックスの読取結果を取得する
        return mDecodeDataArray.get(index);
    }

    /** 最初の読取データのコードの種類を取得する(String) */
    public String getCodeType(){
        // Because getDecodeData() never throws on an empty list, this returns the placeholder's
        // code type when no data was read.
        return getDecodeData().getCodeType();
    }

    /** コードの種類のリストを取得する(String) <p>
     * 呼び出し例<p>
     * for(String codeType:DecodeResult.getCodeTypeList()){<p>
     * 　回した分の処理<p>
     * }
     */
    public List<String> getCodeTypeList(){
        // A fresh list each call, so adding to it does not change this result. It is empty when
        // there are no entries.
        List<String> codeTypeList = new ArrayList<>();
        for(DecodeData decodeData:mDecodeDataArray){
            codeTypeList.add(decodeData.getCodeType());
        }
        return codeTypeList;
    }

    /** 最初の読取データの生データを取得する(byte[]) */
    public byte[] getRawData(){
        return getDecodeData().getRawData();
    }

    /** 生データのリストを取得する(byte[]) */
    public List<byte[]> getRawDataList(){
        // Each element is the array returned by that entry's getRawData.
        List<byte[]> rawDataList = new ArrayList<>();
        for(DecodeData decodeData:mDecodeDataArray){
            rawDataList.add(decodeData.getRawData());
        }
        return rawDataList;
    }

    /** 最初の読取データの文字列データを取得する(String) */
    public String getData(){
        return getDecodeData().getData();
    }

    /** 文字列データのリストを取得する(String) */
    public List<String> getDataList(){
        List<String> dataList = new ArrayList<>();
        for(DecodeData decodeData:mDecodeDataArray){
            dataList.add(decodeData.getData());
        }
        return dataList;
    }

    /*Parcelable用*/

    protected DecodeResult(Parcel in) {
        // Reads in the same order writeToParcel wrote: the Result first, then the typed list.
        this.mDecodeResult = (Result) in.readSerializable();
        this.mDecodeDataArray = in.createTypedArrayList(DecodeData.CREATOR);
    }

    public static final Creator<DecodeResult> CREATOR = new Creator<DecodeResult>() {
        @Override
        public DecodeResult createFromParcel(Parcel in) {
            return new DecodeResult(in);
        }

        @Override
        public DecodeResult[] newArray(int size) {
            return new DecodeResult[size];
        }
    };
}
