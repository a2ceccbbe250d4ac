/*
 * Reads the scanner settings from a remote scan-manager service one key at a time and copies them
 * into parameter objects that the caller supplies. setService must run first, because every public
 * fill method goes through the private getInt, getBoolean, getString and getEnum helpers, which
 * use the stored service directly. Those helpers turn a RemoteException into a default of 0, false
 * or an empty string. getEnum maps the service's integer to an enum constant, either straight
 * through as an ordinal or, for five enum types, through a lookup table first. Each fill method
 * returns false only for a null argument and true otherwise, even when some remote reads failed.
 */
package com.fendelin.autoid.sdk.scan.util;

import android.os.RemoteException;
import android.util.Log;

import com.fendelin.autoid.sdk.scan.IScanManagerService;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.TuningParams;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.UpcEanJan;
import com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no state besides the service reference and caches nothing, so each fill call queries the
 * service again and one instance can be reused once setService has run.
 */
public class ScanManagerGetUtil {
    private final static int DEFAULT_SETTING_SET_INDEX = 0;
    /**
     * Log tag used by intToEnum when it replaces an out-of-range ordinal.
     */
    private final static String TAG = "ScanManagerGetUtil";
    /**
     * Service that every read goes through; it is null until setService runs. The helpers call it
     * without a null check, so a fill call made before setService throws NullPointerException.
     */
    private IScanManagerService mService;

    /**
     * Replaces the service reference, and later reads use the new one; passing null brings back
     * the unset state described on mService.
     */
    public void setService(IScanManagerService service) {
        mService = service;
    }

    /**
     * Returns the constant whose ordinal equals the given index, relying on getEnumConstants
     * listing constants in declaration order. An index below zero, or at or above the constant
     * count, is logged and replaced by the first constant. For a three-constant enum, ordinal 3
     * and ordinal -1 both yield the ordinal-0 constant instead of throwing.
     */
    public static <E extends Enum<E>> E intToEnum(Class<E> enumClass, int ordinal) {
        E[] enumArray = enumClass.getEnumConstants();
        if (ordinal < 0 || enumArray.length <= ordinal) {
            Log.d(TAG, "invalid ordinal = " + String.valueOf(ordinal) + ".");
            return (enumArray[0]);
        }
        return (enumArray[ordinal]);
    }

    /**
     * Reads one integer by key. If the remote call throws RemoteException, the trace is printed
     * and 0 is returned, so a failed read cannot be told apart from a stored 0.
     */
    private int getInt(String key) {
        int value = 0;
        try {
            value = mService.getIntParam(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Per-enum translation from the raw value the service stores to the enum ordinal: the array
     * index is the raw value and the element is the ordinal. Several raw values can share one
     * ordinal. Keys are fully qualified class names and match the list in isNeedOrdinal2ValueEnum.
     */
    private final static HashMap<String, int[]> sValues =
        new HashMap<String, int[]>() {{
            // For both GS1Type enums, raw 0 and raw 1 give ordinal 0 and raw 2 gives ordinal 1.
            put(Datamatrix.GS1Type.class.getName(),
                new int[] { 0, 0, 1 });
            put(QrCode.GS1Type.class.getName(),
                new int[] { 0, 0, 1 });
            // AimerTarget: raw 2 and raw 3 both give ordinal 2, and raw 0 and raw 1 map to
            // themselves.
            put(Target.AimerTarget.class.getName(),
                new int[] { 0, 1, 2, 2 });
            // TriggerMode: raw 0 to 3 map to themselves, raw 4 falls back to ordinal 0, and raw 5
            // gives ordinal 4.
            put(Trigger.TriggerMode.class.getName(),
                new int[] { 0, 1, 2, 3, 0, 4 });
            // Distance: raw 0 and raw 1 both give ordinal 0, raw 2 gives 1 and raw 3 gives 2.
            put(ImageOutput.Distance.class.getName(),
                new int[] { 0, 0, 1, 2 });
        }};

    /**
     * Tells whether getEnum must translate through sValues, by comparing the fully qualified class
     * name with a fixed list that is rebuilt on every call. The list must name the same classes as
     * the sValues keys. A class listed here but missing from sValues would make getEnum find no
     * table, so every raw value would map to ordinal 0.
     */
    private <E extends Enum<E>> boolean isNeedOrdinal2ValueEnum(Class<E> enumClass) {
        ArrayList<String> className = new ArrayList<String>() {{
            add(Datamatrix.GS1Type.class.getName());
            add(QrCode.GS1Type.class.getName());
            add(Target.AimerTarget.class.getName());
            add(Trigger.TriggerMode.class.getName());
            add(ImageOutput.Distance.class.getName());
        }};

        for (String n : className) {
            if (n.contentEquals(enumClass.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the raw integer for key and turns it into a constant of enumClass. For the
     * table-driven enums the raw value is first translated to an ordinal through sValues; for all
     * other enums the raw value is used as the ordinal directly. Either way, intToEnum supplies
     * the first constant for an out-of-range ordinal. A RemoteException leaves value at 0, which
     * becomes table entry 0 or ordinal 0.
     */
    private <E extends Enum<E>> E getEnum(Class<E> enumClass, String key) {
        int value = 0;
        try {
            value = mService.getIntParam(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // キーコードの値をインデックスへ変換する.
        if (isNeedOrdinal2ValueEnum(enumClass)) {
            int int_values[] = sValues.get(enumClass.getName());
            int ordinal = 0;    // 初期値はindex No.0とする.
            if (int_values != null) {
                // キーコードをインデックスに変換する.
                ordinal = int_values[value];
            }
            // Example: a TriggerMode raw value of 5 gives int_values[5] = 4, so the constant with
            // ordinal 4 is returned.
            return intToEnum(enumClass, ordinal);
        }

        // Direct path: a raw value of 2 simply selects the constant with ordinal 2.
        return intToEnum(enumClass, value);
    }

    /**
     * Same failure handling as getInt, with false as the default.
     */
    private boolean getBoolean(String key) {
        boolean value = false;
        try {
            value = mService.getBooleanParam(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns an empty string when the remote call throws. A null returned by the service itself
     * is passed through unchanged, which is why the TuningParams overload checks for both.
     */
    private String getString(String key) {
        String value = "";
        try {
            value = mService.getStringParam(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Fills the trigger, target, collection and decoder sections of p in place. These nested
     * objects must already exist, because they are dereferenced without checks. Each field costs
     * one remote call and the reads are independent, so a failure partway through leaves defaults
     * only in the fields whose calls failed, and the method still returns true.
     */
    public boolean getScanParams(ScanParams p) {
        if (p == null) {
            return false;
        }

        {
            // Each section writes through a short local alias inside its own block, so the name w
            // can be reused for the next section's type.
            Trigger w = p.trigger;
            // TriggerMode is one of the table-driven enums, so the stored value passes through
            // sValues before becoming an ordinal.
            w.triggerMode = getEnum(Trigger.TriggerMode.class, "scan_params_trigger_trigger_mode");
            w.scannerTimeout = getInt("scan_params_trigger_scanning_timeout");
            w.scannerRendencyTimeout = getInt("scan_params_trigger_presentation_scanning_timeout");
        }

        {
            Target w = p.target;
            // aimerTarget is translated through sValues, while decodeArea on the next line uses
            // the raw value as its ordinal.
            w.aimerTarget = getEnum(Target.AimerTarget.class, "scan_params_target_aimer_target");
            w.decodeArea = getEnum(Target.DecodeArea.class, "scan_params_target_decode_area");
            w.scanningFormat = getString("scan_params_target_scanning_format");
        }

        {
            // This Collection is the scanParams one from the imports. The three accumulate-related
            // integers are copied as stored, and nothing here checks them against each other.
            Collection w = p.collection;
            w.method = getEnum(Collection.Method.class, "scan_params_collection_method");
            w.rejectSameCode = getBoolean("scan_params_collection_reject_same_code");
            w.outputEveryTime = getBoolean(
                "scan_params_collection_accumulate_output_every_time");
            w.codeCountAccumulate = getInt(
                "scan_params_collection_code_count_accumulate");
            w.codeCountAccumulateAtOnce = getInt(
                "scan_params_collection_code_count_accumulate_at_once");
            w.codeCountReadAtOnce = getInt("scan_params_collection_code_count_read_at_once");
            w.searchTimeout = getInt("scan_params_collection_search_timeout");
        }

        {
            // Every Decoder enum is absent from sValues, so each stored value is used directly as
            // an ordinal.
            Decoder w = p.decoder;
            w.cameraType = getEnum(Decoder.CameraType.class, "scan_params_decoder_camera_type");
            w.colorInversion = getEnum(Decoder.ColorInversion.class,
                "scan_params_decoder_color_inversion");
            w.mirrorInversion = getEnum(Decoder.MirrorInversion.class,
                "scan_params_decoder_mirror");
            w.illuminationLed = getEnum(Decoder.IlluminationLed.class,
                "scan_params_decoder_illumination_led");
            w.scanningLevel = getEnum(Decoder.ScanningLevel.class,
                "scan_params_decoder_scanning_level");
            w.filterSetting = getEnum(Decoder.FilterSetting.class,
                "scan_params_decoder_filter_setting");
            w.checkCount = getInt("scan_params_decoder_check_count");
        }

        return true;
    }

    /**
     * Overload for the tuning settings. bankValid is copied as read, and isTuned records whether
     * the bank-01 parameter string holds any text. For example, a stored "" or null gives false
     * and any non-empty text gives true. A RemoteException also yields "" and therefore false.
     */
    public boolean getScanParams(TuningParams p) {
        if (p == null) {
            return false;
        }

        p.bankValid = getInt("tuned_setting_bank_valid");
        String value = getString("tuned_setting_bank01_param");
        if ((value == null) || (value.isEmpty() == true)) {
            p.isTuned = false;
        } else {
            p.isTuned = true;
        }

        return true;
    }


    /**
     * Copies one enable flag per symbology family; a failed read reports that family as disabled.
     */
    public boolean getCodeType(CodeType p) {
        if (p == null) {
            return false;
        }

        p.upcEanJan          = getBoolean("code_type_upc_ean_jan");
        p.code128            = getBoolean("code_type_code128");
        p.code39             = getBoolean("code_type_code39");
        p.itf                = getBoolean("code_type_itf");
        p.gs1DataBar         = getBoolean("code_type_gs1_databar");
        p.datamatrix         = getBoolean("code_type_datamatrix");
        p.qrCode                        = getBoolean("code_type_qrcode");
        p.pdf417             = getBoolean("code_type_pdf417");
        p.industrial2Of5     = getBoolean("code_type_industrial_2of5");
        p.codabarNw7         = getBoolean("code_type_codabar_nw7");
        p.coop2Of5           = getBoolean("code_type_coop2of5");
        p.code93             = getBoolean("code_type_code93");
        p.compositeAb_Gs1Databar = getBoolean("code_type_composite_ab_gs1_databar");
        p.compositeAb_EanUpc     = getBoolean("code_type_composite_ab_ean_upc");
        p.composite_Gs1_128      = getBoolean("code_type_composite_gs1_128");
        p.postal             = getBoolean("code_type_postal");
        p.ocr                = getBoolean("code_type_ocr");
        return true;
    }

    /**
     * Reads the UPC/EAN/JAN options. marginCheck goes through getEnum as a direct ordinal, as does
     * every ClassMarginCheck field in this class, because ClassMarginCheck is not in the sValues
     * table.
     */
    public boolean getCodeParamsUpcEanJan(UpcEanJan p) {
        if (p == null) {
            return false;
        }

        p.eanJan13Support = getBoolean("code_params_upc_ean_jan_ean_jan_13_support");
        p.eanJan8Support  = getBoolean("code_params_upc_ean_jan_ean_jan_8_support");
        p.upcE0Support    = getBoolean("code_params_upc_ean_jan_upc_e0_support");
        p.enableUpcE1     = getBoolean("code_params_upc_ean_jan_upc_e1_support");
        p.addNumberSystemToUpcE =
            getBoolean("code_params_upc_ean_jan_add_number_system_to_upc_e");
        p.supplemental2 = getBoolean("code_params_upc_ean_jan_two_digit_supplemental");
        p.supplemental5 = getBoolean("code_params_upc_ean_jan_five_digit_supplemental");
        p.ignoreUpcWithoutSupplemental =
            getBoolean("code_params_upc_ean_jan_ignore_upc_without_supplemental");
        p.gtin14DigitsOutput = getBoolean("code_params_upc_ean_jan_gtin_14_digits_output");
        p.convertUpcAToEan13 = getBoolean("code_params_upc_ean_jan_convert_upc_a_to_ean13");
        p.convertUpcEToUpcA  = getBoolean("code_params_upc_ean_jan_convert_upc_e_to_upc_a");
        p.convertEan8ToEan13 = getBoolean("code_params_upc_ean_jan_convert_ean8_to_ean13");
        p.marginCheck = getEnum(ClassMarginCheck.class, "code_params_upc_ean_jan_margin_check");
        p.decodeMatchCount = getInt("code_params_upc_ean_jan_decode_match_count");
        return true;
    }

    /**
     * Length bounds, separator code and match count are copied as stored integers. This method
     * does not compare minLength with maxLength.
     */
    public boolean getCodeParamsCode128(Code128 p) {
        if (p == null) {
            return false;
        }

        p.minLength = getInt("code_params_code128_min_length");
        p.maxLength = getInt("code_params_code128_max_length");
        p.separatorCode = getInt("code_params_code128_separator_code");
        p.type = getEnum(Code128.DecodeType.class, "code_params_code128_type");
        p.marginCheck = getEnum(ClassMarginCheck.class, "code_params_code128_margin_check");
        p.decodeMatchCount = getInt("code_params_code128_decode_match_count");
        return true;
    }

    /**
     * Code39 options are read the same way; the check-digit flags are read independently, so
     * reportCheckDigit can be true while verifyCheckDigit is false.
     */
    public boolean getCodeParamsCode39(Code39 p) {
        if (p == null) {
            return false;
        }

        p.minLength = getInt("code_params_code39_min_length");
        p.maxLength = getInt("code_params_code39_max_length");
        p.verifyCheckDigit = getBoolean("code_params_code39_verify_check_digit");
        p.reportCheckDigit = getBoolean("code_params_code39_report_check_digit");
        p.reportStartStopCode = getBoolean("code_params_code39_report_start_stop_code");
        p.fullAsciiConversion = getBoolean("code_params_code39_full_ascii_conversion");
        p.marginCheck = getEnum(ClassMarginCheck.class, "code_params_code39_margin_check");
        p.decodeMatchCount = getInt("code_params_code39_decode_match_count");
        return true;
    }

    /**
     * Same length, check-digit and margin pattern as Code39, without the start/stop and ASCII
     * options.
     */
    public boolean getCodeParamsItf(Itf p) {
        if (p == null) {
            return false;
        }

        p.minLength = getInt("code_params_itf_min_length");
        p.maxLength = getInt("code_params_itf_max_length");
        p.verifyCheckDigit = getBoolean("code_params_itf_verify_check_digit");
        p.reportCheckDigit = getBoolean("code_params_itf_report_check_digit");
        p.marginCheck = getEnum(ClassMarginCheck.class, "code_params_itf_margin_check");
        p.decodeMatchCount = getInt("code_params_itf_decode_match_count");
        return true;
    }


    /**
     * Covers several DataBar variants in one object. Each variant has its own flag, and the
     * expanded-stacked row bounds are two separate integers read independently.
     */
    public boolean getCodeParamsGs1Databar(Gs1Databar p) {
        if (p == null) {
            return false;
        }

        p.minLength = getInt("code_params_gs1_databar_min_length");
        p.maxLength = getInt("code_params_gs1_databar_max_length");
        p.gs1DatabarExpanded = getBoolean("code_params_gs1_databar_gs1_databar_expanded");
        p.gs1DatabarExpandStacked =
            getBoolean("code_params_gs1_databar_gs1_databar_expand_stacked");
        p.gs1DatabarExpandStackedMinNumberOfRows =
            getInt("code_params_gs1_databar_gs1_databar_expand_stacked_min_number_of_rows");
        p.gs1DatabarExpandStackedMaxNumberOfRows =
            getInt("code_params_gs1_databar_gs1_databar_expand_stacked_max_number_of_rows");
        p.gs1DatabarLimited = getBoolean("code_params_gs1_databar_gs1_databar_limited");
        p.gs1Databar = getBoolean("code_params_gs1_databar_gs1_databar");
        p.gs1DatabarStacked = getBoolean("code_params_gs1_databar_gs1_databar_stacked");
        p.decodeMatchCount = getInt("code_params_gs1_databar_decode_match_count");
        return true;
    }


    /**
     * gs1type is the only field here that goes through sValues: raw 2 yields ordinal 1, and raw 0
     * or raw 1 yields ordinal 0.
     */
    public boolean getCodeParamsDatamatrix(Datamatrix p) {
        if (p == null) {
            return false;
        }

        p.minLength = getInt("code_params_datamatrix_min_length");
        p.maxLength = getInt("code_params_datamatrix_max_length");
        p.gs1type = getEnum(Datamatrix.GS1Type.class, "code_params_datamatrix_gs1_type");
        p.rectangular = getBoolean("code_params_datamatrix_rectangular");
        p.eci = getBoolean("code_params_datamatrix_eci");
        return true;
    }


    /**
     * QrCode.GS1Type is a separate class from the Datamatrix one, so both class names have their
     * own entries in sValues and in the list in isNeedOrdinal2ValueEnum.
     */
    public boolean getCodeParamsQrCode(QrCode p) {
        if (p == null) {
            return false;
        }

        p.minLength = getInt("code_params_qrcode_min_length");
        p.maxLength = getInt("code_params_qrcode_max_length");
        p.gs1type = getEnum(QrCode.GS1Type.class, "code_params_qrcode_gs1_type");
        p.microQr = getBoolean("code_params_qrcode_micro_qr");
        p.eci = getBoolean("code_params_qrcode_eci");
        return true;
    }


    /**
     * Only the length bounds and a direct-ordinal decode type are read for PDF417.
     */
    public boolean getCodeParamsPdf417(Pdf417 p) {
        if (p == null) {
            return false;
        }

        p.minLength = getInt("code_params_pdf417_min_length");
        p.maxLength = getInt("code_params_pdf417_max_length");
        p.type = getEnum(Pdf417.DecodeType.class, "code_params_pdf417_type");
        return true;
    }


    /**
     * Same field pattern as Itf, under the industrial2of5 key prefix.
     */
    public boolean getCodeParamsIndustrial2Of5(Industrial2Of5 p) {
        if (p == null) {
            return false;
        }

        p.minLength = getInt("code_params_industrial2of5_min_length");
        p.maxLength = getInt("code_params_industrial2of5_max_length");
        p.verifyCheckDigit = getBoolean("code_params_industrial2of5_verify_check_digit");
        p.reportCheckDigit = getBoolean("code_params_industrial2of5_report_check_digit");
        p.marginCheck = getEnum(ClassMarginCheck.class,
            "code_params_industrial2of5_margin_check");
        p.decodeMatchCount = getInt("code_params_industrial2of5_decode_match_count");
        return true;
    }


    /**
     * Besides marginCheck, two fields here are enums. reportStartStopCode is an enum in
     * CodabarNw7, whereas Code39's field of the same name is a boolean, so the two are read with
     * different helpers.
     */
    public boolean getCodeParamsCodabarNw7(CodabarNw7 p) {
        if (p == null) {
            return false;
        }

        p.minLength = getInt("code_params_codabar_nw7_min_length");
        p.maxLength = getInt("code_params_codabar_nw7_max_length");
        p.checkDigitType = getEnum(CodabarNw7.CheckDigitType.class,
            "code_params_codabar_nw7_check_digit_type");
        p.reportCheckDigit = getBoolean("code_params_codabar_nw7_report_check_digit");
        p.reportStartStopCode =
            getEnum(CodabarNw7.ReportStartStopCode.class,
                "code_params_codabar_nw7_report_start_stop_code");
        p.clsiConversion        = getBoolean("code_params_codabar_nw7_clsi_conversion");
        p.marginCheck           = getEnum(
            ClassMarginCheck.class, "code_params_codabar_nw7_margin_check");
        p.decodeMatchCount      = getInt("code_params_codabar_nw7_decode_match_count");
        return true;
    }


    /**
     * Reads only length bounds, margin check and match count.
     */
    public boolean getCodeParamsCoop2Of5(Coop2Of5 p) {
        if (p == null) {
            return false;
        }

        p.minLength        = getInt("code_params_coop2of5_min_length");
        p.maxLength        = getInt("code_params_coop2of5_max_length");
        p.marginCheck      = getEnum(ClassMarginCheck.class,
            "code_params_coop2of5_margin_check");
        p.decodeMatchCount = getInt("code_params_coop2of5_decode_match_count");
        return true;
    }


    /**
     * Same reduced set as Coop2Of5.
     */
    public boolean getCodeParamsCode93(Code93 p) {
        if (p == null) {
            return false;
        }

        p.minLength        = getInt("code_params_code93_min_length");
        p.maxLength        = getInt("code_params_code93_max_length");
        p.marginCheck      = getEnum(ClassMarginCheck.class,
            "code_params_code93_margin_check");
        p.decodeMatchCount = getInt("code_params_code93_decode_match_count");
        return true;
    }


    /**
     * Only the decode type is stored for this family, and its key uses the cc_abc prefix rather
     * than one built from the class name.
     */
    public boolean getCodeParamsCompositeGs1_128(CompositeGs1_128 p) {
        if (p == null) {
            return false;
        }

        p.type             = getEnum(CompositeGs1_128.DecodeType.class,
            "code_params_cc_abc_gs1_128_comp_type");
        return true;
    }


    /**
     * Two flags select the postal variants, independently of the length bounds.
     */
    public boolean getCodeParamsPostal(Postal p) {
        if (p == null) {
            return false;
        }
        p.minLength = getInt("code_params_postal_min_length");
        p.maxLength = getInt("code_params_postal_max_length");
        p.intelligentMailBarcodes =
            getBoolean("code_params_postal_intelligent_mail_barcodes");
        p.japanPostCodes = getBoolean("code_params_postal_japan_post_codes");
        return true;
    }

    /**
     * Fills every nested OCR section: target, multi-target, string format, date input, string
     * output, date output and detection. All nested objects must already be allocated, including
     * separator, year, jpnCalendar1 and jpnCalendar2, month, date.jochuge and confidenceLevel,
     * since none is checked before use.
     */
    public boolean getCodeParamsOcr(Ocr p) {
        if (p == null) {
            return false;
        }

        // substringCounts is read on its own, and all four substring types below are read whatever
        // the count holds.
        p.ocrTarget.substringCounts = getInt("code_params_ocr_substring_counts");
        p.ocrTarget.substring1Type =
            getEnum(Ocr.SubstringType.class,
                "code_params_ocr_substring_string_1_type");
        p.ocrTarget.substring2Type =
            getEnum(Ocr.SubstringType.class,
                "code_params_ocr_substring_string_2_type");
        p.ocrTarget.substring3Type =
            getEnum(Ocr.SubstringType.class,
                "code_params_ocr_substring_string_3_type");
        p.ocrTarget.substring4Type =
            getEnum(Ocr.SubstringType.class,
                "code_params_ocr_substring_string_4_type");

        p.ocrMultiTarget.substringArrangement =
            getEnum(Ocr.SubstringArrangement.class,
                "code_params_ocr_multitarget_arrangement");
        p.ocrMultiTarget.separatorEnable =
            getBoolean("code_params_ocr_multitarget_output_format_separator_enable");
        // The multi-target separator is read as an integer, unlike the string prefix and suffix in
        // getDataFormat.
        p.ocrMultiTarget.separator =
            getInt("code_params_ocr_multitarget_output_format_separator");

        // The format string is copied as text and not interpreted here.
        p.ocrStringFormat.format = getString("code_params_ocr_string_format");

        // dateFrom and dateTo are kept as strings and are not parsed or compared here.
        p.ocrDateInput.dateFrom = getString("code_params_ocr_date_input_date_from");
        p.ocrDateInput.dateTo   = getString("code_params_ocr_date_input_date_to");
        p.ocrDateInput.yearMonthDateOrder =
            getEnum(Ocr.YearMonthDateInputOrder.class,
                "code_params_ocr_date_input_year_month_date_order");
        // The separator flags are independent booleans, so several can be true at once.
        p.ocrDateInput.separator.slash =
            getBoolean("code_params_ocr_date_input_separator_slash");
        p.ocrDateInput.separator.period =
            getBoolean("code_params_ocr_date_input_separator_period");
        p.ocrDateInput.separator.hyphen =
            getBoolean("code_params_ocr_date_input_separator_hyphen");
        p.ocrDateInput.separator.space =
            getBoolean("code_params_ocr_date_input_separator_space");
        p.ocrDateInput.separator.no_separator =
            getBoolean("code_params_ocr_date_input_separator_no_separator");
        p.ocrDateInput.separator.nen_getsu =
            getBoolean("code_params_ocr_date_input_separator_nen_getsu");
        p.ocrDateInput.one_digit_month_date =
            getEnum(Ocr.OneDigitMonthDate.class,
                "code_params_ocr_date_input_1_digit_month_date");
        p.ocrDateInput.year.format =
            getEnum(Ocr.YearFormat.class, "code_params_ocr_date_input_year_format");
        p.ocrDateInput.year.treatYYasJPNCalendar =
            getEnum(Ocr.YearJPN_Calendar.class,
                "code_params_ocr_date_input_treat_yy_as_jpn_calendar");
        // Each of the two calendar entries has rangeFrom, rangeTo and startYear integers, copied
        // without validation or ordering checks.
        p.ocrDateInput.year.jpnCalendar1.rangeFrom =
            getInt("code_params_ocr_date_input_jpn_calendar_1_range_from");
        p.ocrDateInput.year.jpnCalendar1.rangeTo =
            getInt("code_params_ocr_date_input_jpn_calendar_1_range_to");
        p.ocrDateInput.year.jpnCalendar1.startYear =
            getInt("code_params_ocr_date_input_jpn_calendar_1_start_year");
        p.ocrDateInput.year.jpnCalendar2.rangeFrom =
            getInt("code_params_ocr_date_input_jpn_calendar_2_range_from");
        p.ocrDateInput.year.jpnCalendar2.rangeTo =
            getInt("code_params_ocr_date_input_jpn_calendar_2_range_to");
        p.ocrDateInput.year.jpnCalendar2.startYear =
            getInt("code_params_ocr_date_input_jpn_calendar_2_start_year");
        p.ocrDateInput.month.monthInEnglish =
            getEnum(Ocr.MonthInEnglish.class,
                "code_params_ocr_date_input_month_in_english");
        p.ocrDateInput.date.format =
            getEnum(Ocr.DateFormat.class, "code_params_ocr_date_input_date_format");
        // The enable flag and the three day integers are read independently, so the integers are
        // filled even when enable is false.
        p.ocrDateInput.date.jochuge.enable =
            getBoolean("code_params_ocr_date_input_date_jochuge_enable");
        p.ocrDateInput.date.jochuge.jo_date =
            getInt("code_params_ocr_date_input_date_jo_date");
        p.ocrDateInput.date.jochuge.chu_date =
            getInt("code_params_ocr_date_input_date_chu_date");
        p.ocrDateInput.date.jochuge.ge_date =
            getInt("code_params_ocr_date_input_date_ge_date");

        // Text-cleanup options; trimmingWordLists stays a single string as the service returns it.
        p.ocrStringOutput.removeSpaces =
            getBoolean("code_params_ocr_string_output_remove_spaces");
        p.ocrStringOutput.removeMarks =
            getBoolean("code_params_ocr_string_output_remove_marks");
        p.ocrStringOutput.trimmingWordLists =
            getString("code_params_ocr_string_output_trimming_word_lists");
        p.ocrDateOutput.yearMonthDateOutputOrder =
            getEnum(Ocr.YearMonthDateOutputOrder.class,
                "code_params_ocr_date_output_year_month_date_order");
        p.ocrDateOutput.separator =
            getEnum(Ocr.DateOutputSeparator.class,
                "code_params_ocr_date_output_separator");

        // The two confidence boundaries are separate integers, and nothing here checks their
        // order.
        p.ocrDetection.confidenceLevel.successAlertBoundary =
            getInt("code_params_ocr_detection_success_alert_boundary");
        p.ocrDetection.confidenceLevel.alertFailureBoundary =
            getInt("code_params_ocr_detection_alert_failure_boundary");
        p.ocrDetection.stringRotation =
            getEnum(Ocr.StringRotation.class,
                "code_params_ocr_detection_string_rotation");
        p.ocrDetection.heightVariation =
            getBoolean("code_params_ocr_detection_height_variation");
        p.ocrDetection.backgroundIrregularLevel =
            getEnum(Ocr.BackgroundIrregularLevel.class,
                "code_params_ocr_detection_background_irregular_level");
        p.ocrDetection.noMarginAtTopOrBottom =
            getBoolean("code_params_ocr_detection_no_margin_at_top_or_bottom");
        p.ocrDetection.charactersCrossingOverLines =
            getBoolean("code_params_ocr_detection_characters_crossing_over_lines");
        p.ocrDetection.horizontallyContactingCharacters =
            getBoolean("code_params_ocr_detection_horizontally_contacting_characters");
        p.ocrDetection.verticallyContactingCharacters =
            getBoolean("code_params_ocr_detection_vertically_contacting_characters");
        return true;
    }

    /**
     * Reads the trim settings, hex and AIM-ID flags, prefix, suffix and encoding. trimMode and
     * characterSetEncoding use direct ordinals, and a failed read leaves prefix or suffix as an
     * empty string.
     */
    public boolean getDataFormat(DataFormat p) {
        if (p == null) {
            return false;
        }

        p.trim.trimMode = getEnum(Trim.TrimMode.class, "data_format_trim_mode");
        p.trim.startPosition = getInt("data_format_trim_start_position");
        p.trim.length = getInt("data_format_trim_length");
        p.hexConversion = getBoolean("data_format_hex_conversion");
        p.prefixAimId = getBoolean("data_format_prefix_aim_id");
        p.prefix = getString("data_format_prefix");
        p.suffix = getString("data_format_suffix");
        p.characterSetEncoding = getEnum(DataFormat.Encoding.class,
            "data_format_character_set_encoding");
        return true;
    }


    /**
     * Fills the keystroke, collection and intent output sections of p. Each nested object must
     * already exist, and every field is a separate remote read.
     */
    public boolean getDataOutput(DataOutput p) {
        if (p == null) {
            return false;
        }

        {
            KeyStrokeOutput o = p.keyStrokeOutput;
            o.enabled       = getBoolean("data_output_keystroke_enabled");
            o.terminator    = getEnum(KeyStrokeOutput.Terminator.class,
                "data_output_keystroke_terminator");
            o.keyEventDelay = getInt("data_output_keystroke_key_event_delay");
            o.deliveryType  = getEnum(KeyStrokeOutput.DeliveryType.class,
                "data_output_keystroke_delivery_type");
            o.keyEventConversion =
                getString("data_output_keystroke_key_event_convert");
        }

        {
            // Written with its full name because Collection already refers to the scanParams class
            // imported at the top.
            com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection o = p.collection;
            o.order           = getString("data_output_code_order");
            o.subOrder        = getString("data_output_code_sub_order");
            o.separator       = getEnum(
                com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection.CodeSeparator.class,
                "data_output_code_separator");
            o.anyCharacter    = getString("data_format_code_separator");
            o.interDelay      = getInt("data_output_code_inter_delay");
        }

        {
            // The intent target and extra-key names are read as plain strings, and an empty string
            // results from any failed read.
            IntentOutput o = p.intentOutput;
            o.enabled     = getBoolean("data_output_intent_enabled");
            o.action      = getString("data_output_intent_action");
            o.category    = getString("data_output_intent_category");
            o.component   = getString("data_output_intent_component");
            o.className   = getString("data_output_intent_class");
            o.deliveryType = getEnum(IntentOutput.DeliveryType.class,
                "data_output_intent_delivery_type");
            o.keyCodeType = getString("data_output_intent_key_code_type");
            o.keyRawData  = getString("data_output_intent_key_raw_data");
            o.keyData     = getString("data_output_intent_key_data");
        }

        return true;
    }


    /**
     * Fills four feedback sets: success, OCR alert, error and data send. The success set also
     * carries image-capture settings read from data_output_image keys, and image.distance goes
     * through the sValues table. dataSend reads only sound, tone, vibrator and LED, so its pattern
     * fields keep whatever the caller's object already held.
     */
    public boolean getUserFeedback(UserFeedback p) {
        if (p == null) {
            return false;
        }

        {
            p.success.sound     = getEnum(FeedbackParams.SoundType.class,
                "user_feedback_success_sound");
            p.success.soundTone = getInt("user_feedback_success_sound_tone");
            p.success.vibrator  = getBoolean("user_feedback_success_vibrator");
            p.success.led       = getEnum(FeedbackParams.Led.class,
                "user_feedback_success_led");
            p.success.pattern.onPeriod     = getInt("user_feedback_success_on_period");
            p.success.pattern.offPeriod    = getInt("user_feedback_success_off_period");
            p.success.pattern.repeatCount  = getInt("user_feedback_success_repeat_count");
            p.success.image.save           = getEnum(ImageOutput.Save.class,
                "data_output_image_save");
            p.success.image.quality        = getInt("data_output_image_quality");
            // Distance is table-driven, so a stored 1 yields the same constant as a stored 0.
            p.success.image.distance       = getEnum(ImageOutput.Distance.class,
                "data_output_image_capture_distance");
            p.success.image.illumination   = getBoolean(
                "data_output_image_capture_illumination");
        }

        {
            // The OCR alert set repeats the success sound, LED and pattern fields and adds
            // resultMode.
            OcrAlert o = p.ocrAlert;
            o.sound     = getEnum(FeedbackParams.SoundType.class,
                "user_feedback_alert_sound");
            o.soundTone = getInt("user_feedback_alert_sound_tone");
            o.vibrator  = getBoolean("user_feedback_alert_vibrator");
            o.led       = getEnum(FeedbackParams.Led.class,
                "user_feedback_alert_led");
            o.pattern.onPeriod    = getInt("user_feedback_alert_on_period");
            o.pattern.offPeriod   = getInt("user_feedback_alert_off_period");
            o.pattern.repeatCount = getInt("user_feedback_alert_repeat_count");
            o.resultMode = getEnum(OcrAlert.ResultMode.class,
                "user_feedback_alert_ocr_result_check_display");
        }

        {
            // The error set reads the same sound, vibrator, LED and pattern fields as the alert
            // set.
            FeedbackParams o = p.error;
            o.sound     = getEnum(FeedbackParams.SoundType.class,
                "user_feedback_error_sound");
            o.soundTone = getInt("user_feedback_error_sound_tone");
            o.vibrator  = getBoolean("user_feedback_error_vibrator");
            o.led       = getEnum(FeedbackParams.Led.class,
                "user_feedback_error_led");
            o.pattern.onPeriod    = getInt("user_feedback_error_on_period");
            o.pattern.offPeriod   = getInt("user_feedback_error_off_period");
            o.pattern.repeatCount = getInt("user_feedback_error_repeat_count");
        }

        {
            FeedbackParams o = p.dataSend;
            o.sound     = getEnum(FeedbackParams.SoundType.class,
                "user_feedback_data_send_sound");
            o.soundTone = getInt("user_feedback_data_send_sound_tone");
            o.vibrator  = getBoolean("user_feedback_data_send_vibrator");
            o.led       = getEnum(FeedbackParams.Led.class,
                "user_feedback_data_send_led");
        }
        return true;

    }

    /**
     * Reads the OCR activation flag inside a beginEdit/endEdit pair. A false from beginEdit throws
     * before anything is read, and a RemoteException from beginEdit propagates through the throws
     * clause. Only failures in the read and in endEdit are swallowed, and a failed read reports
     * false.
     */
    public boolean isEnabledOcrLicence() throws Exception {
        if (mService.beginEdit() == false) {
            throw new Exception("Fail begin edit");
        }
        // getBoolean returns false on a RemoteException, so a communication failure here reads as
        // not activated.
        boolean isEnable = getBoolean("ocr.activated");
        try {
            // Since beginEdit() is executed, endEdit() must also be executed.
            mService.endEdit();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return isEnable;
    }
}
