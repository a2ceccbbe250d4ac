/*
 * Carries one named setting whose value is an int, float, String or boolean, with type recording
 * which value field the constructor filled. The other value fields keep Java defaults (0, 0f,
 * null, false). Parcel transfer writes every field plus the type as its ordinal, or -1 for null.
 * The Parcel constructor reads them in the same order.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * 更新するパラメータを作成する<p>
 * keyと、その値(int、float、String、またはbool)を指定する
 */
public class UpdateParam implements Parcelable {
    /**
     * パラメータの名称
     */
    public String key;
    /**
     * パラメータの値(Int値)
     */
    public int intValue;
    /**
     * パラメータの値(float値)
     */
    public float floatValue;
    /**
     * パラメータの値(String値)
     */
    public String stringValue;
    /**
     * パラメータの値(BoolValue値)
     */
    public boolean boolValue;
    /**
     * 値の種類
     */
    public ParamType type;

    /**
     * bool型の値を持つパラメータを作成する
     * @param key パラメータの名称
     * @param value bool値
     */
    public UpdateParam(@NonNull String key, boolean value) {
        this.key = key;
        this.boolValue = value;
        // Only the value field matching type is set, so readers should branch on type before
        // reading a value.
        this.type = ParamType.BOOLEAN;
    }

    /**
     * int型の値を持つパラメータを作成する
     * @param key パラメータの名称
     * @param value int値
     */
    public UpdateParam(@NonNull String key, int value) {
        this.key = key;
        this.intValue = value;
        this.type = ParamType.INT;
    }

    /**
     * float型の値を持つパラメータを作成する
     * @param key パラメータの名称
     * @param value float値
     */
    public UpdateParam(@NonNull String key, float value) {
        this.key = key;
        this.floatValue = value;
        this.type = ParamType.FLOAT;
    }

    /**
     * String型の値を持つパラメータを作成する
     * @param key パラメータの名称
     * @param value String値
     */
    public UpdateParam(@NonNull String key, @NonNull String value) {
        this.key = key;
        this.stringValue = value;
        this.type = ParamType.STRING;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeInt(this.intValue);
        dest.writeFloat(this.floatValue);
        dest.writeString(this.stringValue);
        // The boolean travels as 1 or 0, and reading treats only 1 as true.
        dest.writeInt(this.boolValue ? 1 : 0);
        // Storing the ordinal ties parcels to the declaration order of ParamType. Reordering its
        // constants would decode an old ordinal to a different type.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    protected UpdateParam(Parcel in) {
        this.key = in.readString();
        this.intValue = in.readInt();
        this.floatValue = in.readFloat();
        this.stringValue = in.readString();
        this.boolValue = in.readInt() == 1;
        int tmpType = in.readInt();
        // Example: a stored 2 becomes ParamType.values()[2], while -1 restores null.
        this.type = tmpType == -1 ? null : ParamType.values()[tmpType];
    }

    public static final Parcelable.Creator<UpdateParam> CREATOR = new Parcelable.Creator<UpdateParam>() {
        @Override
        public UpdateParam createFromParcel(Parcel source) {
            return new UpdateParam(source);
        }

        @Override
        public UpdateParam[] newArray(int size) {
            return new UpdateParam[size];
        }
    };
}
