package com.fendelin.autoid.sdk;

/**
 * SDKの処理結果<p>
 * スキャンサービスはintのコードで返す。0 が成功、失敗はすべて負の値
 */
public enum SdkStatus {
    /** 成功(0) */
    SUCCESS(0),
    /** 失敗(-1) */
    FAIL(-1),
    /** 許可されていない、またはサービス未接続(-2) */
    NOT_PERMIT(-2),
    /** パラメータ不正(-3) */
    INVALID_PARAM(-3),
    /** 登録済み(-4) */
    ALREADY_EXIST(-4);

    /** サービスのコード */
    private final int mValue;

    SdkStatus(int value) {
        mValue = value;
    }

    /** サービスのコードを取得する */
    public int getValue() {
        return mValue;
    }

    /**
     * サービスのコードから処理結果を取得する
     * @param value サービスのコード
     * @return 該当する処理結果。該当しないコードはFAIL
     */
    public static SdkStatus fromInt(int value) {
        for (SdkStatus status : values()) {
            if (status.mValue == value) {
                return status;
            }
        }
        return FAIL;
    }
}
