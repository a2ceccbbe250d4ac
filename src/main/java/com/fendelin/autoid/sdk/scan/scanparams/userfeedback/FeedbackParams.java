package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * 通知設定（音、バイブレーター、LED）
 */
public class FeedbackParams {
    /**
     * 音の種類<p>
     * {@link SoundType}
     */
    public SoundType sound;
    public enum SoundType {
        /** 鳴らさない */
        NONE,
        /** ビープ音 */
        BEEP,
        /** 音声 */
        VOICE,
    }

    /** 音の高さ */
    public int soundTone;
    /** バイブレーターを使う */
    public boolean vibrator;

    /**
     * LEDの色<p>
     * {@link Led}
     */
    public Led led;
    public enum Led {
        /** 点灯しない */
        NONE,
        /** 緑 */
        GREEN,
        /** 赤 */
        RED,
        /** 青 */
        BLUE,
    }

    /** 点滅パターン */
    public final Pattern pattern = new Pattern();

    /** 点滅パターン */
    public static class Pattern {
        /** 点灯時間 */
        public int onPeriod;
        /** 消灯時間 */
        public int offPeriod;
        /** 繰り返し回数 */
        public int repeatCount;
    }
}
