/*
 * Holds one decoded code as a code type string, the raw bytes and a string form, all in final
 * fields. Every constructor that takes an array clones it, so each instance owns its own bytes.
 * Parcelable support writes the three fields in a fixed order, and the Parcel constructor reads
 * them back in that same order.
 */
package com.fendelin.autoid.sdk.scan;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * スキャン結果
 */
public class DecodeData implements Serializable, Parcelable {
    /** コードの種類(String)*/
    private final String mCodeType;
    /** 生データ(byte[])*/
    private final byte[] mRawData;
    /** 文字列データ(String) */
    private final String mStringData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (type, bytes, string) must match the read order in the Parcel
        // constructor. Swapping either side would shift every field on the way back.
        dest.writeString(this.mCodeType);
        dest.writeByteArray(this.mRawData);
        dest.writeString(this.mStringData);
    }

    /*コンストラクタ**********************************************************************************/

    public DecodeData(String codeType, @NonNull byte[] rawData, String stringData) {
        mCodeType = codeType;
        // The clone keeps later changes to the caller's array from showing up here. A null rawData
        // throws NullPointerException at the clone.
        mRawData = rawData.clone();
        mStringData = stringData;
    }

    public DecodeData(DecodeData src) {
        mCodeType = src.mCodeType;
        // Clones the source's bytes so that the copy and the source never share an array.
        mRawData = src.mRawData.clone();
        mStringData = src.mStringData;
    }

    /**
     * Builds the empty instance that DecodeResult returns as a placeholder when an index has no
     * data.
     */
    public DecodeData(){
        mCodeType = "";
        mRawData = new byte[0];
        mStringData = "";
    }

    /*ゲッター/セッター******************************************************************************/

    /** コードの種類を取得する(String)*/
    public String getCodeType() {
        return mCodeType;
    }

    /** 生データを取得する(byte[])*/
    public byte[] getRawData() {
        return mRawData;
    }

    /** 文字列データを取得する(String) */
    public String getData() {
        return mStringData;
    }

    /*Parcelable用*/

    protected DecodeData(Parcel in) {
        // Reads in the order writeToParcel wrote: type, bytes, then string.
        this.mCodeType = in.readString();
        this.mRawData = in.createByteArray();
        this.mStringData = in.readString();
    }

    public static final Creator<DecodeData> CREATOR = new Creator<DecodeData>() {
        @Override
        public DecodeData createFromParcel(Parcel source) {
            return new DecodeData(source);
        }

        @Override
        public DecodeData[] newArray(int size) {
            return new DecodeData[size];
        }
    };
}
