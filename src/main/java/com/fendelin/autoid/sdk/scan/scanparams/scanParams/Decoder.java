package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

/**
 * デコーダー設定クラス
 */
public class Decoder {

    /**
     * カメラ種別<p>
     * {@link CameraType}
     */
    public CameraType cameraType;
    public enum CameraType{
        /** スキャン用カメラ(Mono Camera)*/
        SCAN_CAMERA,
        /** スキャンカラーカメラ(Color Camera)*/
        SCAN_COLOR_CAMERA,
        /** Color Camera(Narrow)*/
        COLOR_CAMERA_NARROW,
        /** Color Camera(Wide)*/
        COLOR_CAMERA_WIDE,
        /** カメラチューニング */
        TUNED,
    }


    /**
     * 反転仕様を設定する<p>
     * {@link ColorInversion}
     */
    public ColorInversion colorInversion;
    public enum ColorInversion{
        /** 白背景、黒文字*/
        BLACK_ON_WHITE,
        /** 黒背景、白文字*/
        WHITE_ON_BLACK,
        /** 両方 →自動背景色・文字色判別*/
        AUTO,
    }

    /**
     * 鏡像反転を設定する<p>
     * {@link MirrorInversion}
     */
    public MirrorInversion mirrorInversion;
    public enum MirrorInversion{
        /** 鏡像反転を処理しない*/
        DISABLE,
        /** 鏡像反転した画像に対して処理する*/
        INVERSION,
        /** 予約*/
        rsv
    }

    /**
     * 照明用LEDのOn/Offを設定<p>
     * {@link IlluminationLed}
     */
    public IlluminationLed illuminationLed;
    public enum IlluminationLed{
        /** Offになる*/
        DISABLE,
        /** 照明用LEDが部分的に点灯する*/
        PARTIAL,
        /** 全ての照明用LEDが点灯する*/
        ALL,
    }

    /**
     * スキャンレベルの設定<p>
     * {@link ScanningLevel}
     */
    public ScanningLevel scanningLevel;
    public enum ScanningLevel{
        NORMAL,
        HARD,
    }


    /** 取得したデータの解析方式（フィルターの種類）の選択*/
    public FilterSetting filterSetting;
    public enum FilterSetting {
        /** Option disable*/
        DISABLE,
        /** Badimage enhance（弱）*/
        EXPAND_BLACK_WEAK,
        /** Shrink（弱）*/
        SHRINK_BLACK_WEAK,
        /** Nd reduction（弱）*/
        NOISE_REDUCE_WEAK,
        /** Badimage enhance（強）*/
        EXPAND_BLACK_STRONG,
        /** Shrink（強）*/
        SHRINK_BLACK_STRONG,
        /** Nd reduction（強）*/
        NOISE_REDUCE_STRONG
    }

    /** デコード処理の連続成功判定回数を設定*/
    public int checkCount;


    /**
     * 各種パラメータをデフォルト値にする。
     */
    public void setDefault(){
        // Until this runs, every enum field is null and checkCount is 0.
        this.cameraType = CameraType.SCAN_CAMERA;
        this.colorInversion = ColorInversion.BLACK_ON_WHITE;
        this.mirrorInversion = MirrorInversion.DISABLE;
        this.illuminationLed = IlluminationLed.ALL;
        this.scanningLevel= ScanningLevel.NORMAL;
        this.filterSetting = FilterSetting.DISABLE;
        // By default, one successful decode is enough.
        this.checkCount = 1;
    }
}
