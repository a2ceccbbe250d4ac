/*
 * Validates scan configuration objects by checking each setting under its own key string and
 * collecting the keys of the settings that fail. Each checkXxx method builds a fresh list and
 * passes every field with its key to an overloaded check helper, so an empty result means nothing
 * was rejected. Enum values are only checked locally for being non-null. Int and String values are
 * sent to the remote scan manager service, so setService must be called first. checkParams instead
 * hands a whole list of update parameters to the service in one call.
 */
package com.fendelin.autoid.sdk.scan.util;

import android.os.RemoteException;

import com.fendelin.autoid.sdk.scan.IScanManagerService;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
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

import java.util.ArrayList;
import java.util.List;

public class ScanManagerCheckUtil {
    @SuppressWarnings("unused")
    private static final String TAG = ScanManagerCheckUtil.class.getSimpleName();

    /**
     * Used only by the int and String check overloads and by checkParams; the enum overload and
     * isValidEnumMember never touch it.
     */
    private IScanManagerService mService;

    public void setService(IScanManagerService service) {
        mService = service;
    }

    /**
     * Returns true for any non-null constant; a non-null value of type E is already one of the
     * enum's members, so no further comparison is made. It is static, so it works without a
     * service.
     */
    public static <E extends Enum<E>> boolean isValidEnumMember(E value) {
        return (value != null);
    }

    /**
     * Java picks this overload, the int one or the String one from the declared type of the field
     * passed in, so that type decides whether a field is checked locally or by the service. Here a
     * null value adds its path to re and makes no remote call.
     */
    private <E extends Enum<E>> void check(String path, E value, ArrayList<String> re) {
        if (!isValidEnumMember(value)) {
            re.add(path);
        }
    }

    /**
     * Asks the service whether the value is acceptable for the key in path, and a false answer
     * adds path to re. A RemoteException is only logged and path is not added, so the value counts
     * as accepted. Keys are appended in call order, so a result list follows the order of the
     * check calls.
     */
    private void check(String path, int value, ArrayList<String> re) {
        try {
            if (!mService.checkIntParam(path, value)) {
                re.add(path);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the int overload, but through checkStringParam; which strings pass for a key is
     * decided by the service's answer alone.
     */
    private void check(String path, String value, ArrayList<String> re) {
        try {
            if (!mService.checkStringParam(path, value)) {
                re.add(path);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the keys returned by the service into a new list, in the returned collection's
     * iteration order; a reply with two keys gives a two-element list. On RemoteException the list
     * stays empty, which looks the same as a list where nothing was rejected.
     */
    public ArrayList<String> checkParams(List<UpdateParam> params) {
        ArrayList<String> re = new ArrayList<>();
        try {
            re.addAll(mService.checkParams(params));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return re;
    }


    /**
     * Checks the trigger, target, collection and decoder groups. p and each of those nested groups
     * must be non-null, or the field access throws NullPointerException. Every check runs even
     * after one fails, so the result lists all rejected keys, not just the first; if one field
     * fails, the result holds just that field's key.
     */
    public ArrayList<String> checkScanParams(ScanParams p) {
        ArrayList<String> re = new ArrayList<>();

        check("scan_params_trigger_trigger_mode", p.trigger.triggerMode, re);
        check("scan_params_trigger_scanning_timeout", p.trigger.scannerTimeout, re);
        check("scan_params_trigger_presentation_scanning_timeout", p.trigger.scannerRendencyTimeout, re);

        check("scan_params_target_aimer_target", p.target.aimerTarget, re);
        check("scan_params_target_decode_area", p.target.decodeArea, re);
        check("scan_params_target_scanning_format", p.target.scanningFormat, re);

        check("scan_params_collection_method", p.collection.method, re);
        check("scan_params_collection_code_count_accumulate", p.collection.codeCountAccumulate, re);
        check("scan_params_collection_code_count_accumulate_at_once", p.collection.codeCountAccumulateAtOnce, re);
        check("scan_params_collection_code_count_read_at_once", p.collection.codeCountReadAtOnce, re);
        check("scan_params_collection_search_timeout", p.collection.searchTimeout, re);

        check("scan_params_decoder_camera_type", p.decoder.cameraType, re);
        check("scan_params_decoder_color_inversion", p.decoder.colorInversion, re);
        check("scan_params_decoder_mirror", p.decoder.mirrorInversion, re);
        check("scan_params_decoder_scanning_level", p.decoder.scanningLevel, re);
        check("scan_params_decoder_filter_setting", p.decoder.filterSetting, re);
        check("scan_params_decoder_check_count", p.decoder.checkCount, re);
        check("scan_params_decoder_illumination_led", p.decoder.illuminationLed, re);

        return re;
    }

    /**
     * The key strings are passed unchanged to the service for int and String fields, and the same
     * strings come back in the result for rejected fields.
     */
    public ArrayList<String> checkCodeParamsUpcEanJan(UpcEanJan cp) {
        ArrayList<String> re = new ArrayList<>();

        check("code_params_upc_ean_jan_decode_match_count", cp.decodeMatchCount, re);
        check("code_params_upc_ean_jan_margin_check", cp.marginCheck, re);

        return re;
    }

    /**
     * Min and max length are checked as separate keys, each judged on its own, so this method
     * never compares min against max.
     */
    public ArrayList<String> checkCodeParamsCode128(Code128 cp) {
        ArrayList<String> re = new ArrayList<>();

        check("code_params_code128_min_length", cp.minLength, re);
        check("code_params_code128_max_length", cp.maxLength, re);
        check("code_params_code128_separator_code", cp.separatorCode, re);
        check("code_params_code128_type", cp.type, re);
        check("code_params_code128_margin_check", cp.marginCheck, re);
        check("code_params_code128_decode_match_count", cp.decodeMatchCount, re);

        return re;
    }

    /**
     * Follows the same pattern as Code128, without the separator and type checks.
     */
    public ArrayList<String> checkCodeParamsCode39(Code39 cp) {
        ArrayList<String> re = new ArrayList<>();

        check("code_params_code39_min_length", cp.minLength, re);
        check("code_params_code39_max_length", cp.maxLength, re);
        check("code_params_code39_decode_match_count", cp.decodeMatchCount, re);
        check("code_params_code39_margin_check", cp.marginCheck, re);

        return re;
    }

    public ArrayList<String> checkCodeParamsItf(Itf cp) {
        ArrayList<String> re = new ArrayList<>();

        check("code_params_itf_min_length", cp.minLength, re);
        check("code_params_itf_max_length", cp.maxLength, re);
        check("code_params_itf_decode_match_count", cp.decodeMatchCount, re);
        check("code_params_itf_margin_check", cp.marginCheck, re);

        return re;
    }

    /**
     * Besides the length bounds, checks the minimum and maximum row counts for expanded stacked
     * symbols as two independent keys. A pair with min above max is caught only if the service
     * rejects one of the values by itself.
     */
    public ArrayList<String> checkCodeParamsGs1Databar(Gs1Databar cp) {
        ArrayList<String> re = new ArrayList<>();

        check("code_params_gs1_databar_min_length", cp.minLength, re);
        check("code_params_gs1_databar_max_length", cp.maxLength, re);
        check("code_params_gs1_databar_gs1_databar_expand_stacked_min_number_of_rows",
                cp.gs1DatabarExpandStackedMinNumberOfRows, re);
        check("code_params_gs1_databar_gs1_databar_expand_stacked_max_number_of_rows",
                cp.gs1DatabarExpandStackedMaxNumberOfRows, re);
        check("code_params_gs1_databar_decode_match_count", cp.decodeMatchCount, re);

        return re;
    }

    /**
     * Only the two length bounds and gs1type are checked; no other field of cp is read.
     */
    public ArrayList<String> checkCodeParamsDatamatrix(Datamatrix cp) {
        ArrayList<String> re = new ArrayList<>();

        check("code_params_datamatrix_min_length", cp.minLength, re);
        check("code_params_datamatrix_max_length", cp.maxLength, re);
        check("code_params_datamatrix_gs1_type", cp.gs1type, re);

        return re;
    }

    /**
     * Same three checks as Datamatrix, under the qrcode key prefix.
     */
    public ArrayList<String> checkCodeParamsQrCode(QrCode cp) {
        ArrayList<String> re = new ArrayList<>();

        check("code_params_qrcode_min_length", cp.minLength, re);
        check("code_params_qrcode_max_length", cp.maxLength, re);
        check("code_params_qrcode_gs1_type", cp.gs1type, re);

        return re;
    }

    /**
     * Checks the two length bounds and the type, under the pdf417 key prefix.
     */
    public ArrayList<String> checkCodeParamsPdf417(Pdf417 cp) {
        ArrayList<String> re = new ArrayList<>();

        check("code_params_pdf417_min_length", cp.minLength, re);
        check("code_params_pdf417_max_length", cp.maxLength, re);
        check("code_params_pdf417_type", cp.type, re);

        return re;
    }

    public ArrayList<String> checkCodeParamsIndustrial2Of5(Industrial2Of5 cp) {
        ArrayList<String> re = new ArrayList<>();

        check("code_params_industrial2of5_min_length", cp.minLength, re);
        check("code_params_industrial2of5_max_length", cp.maxLength, re);
        check("code_params_industrial2of5_decode_match_count", cp.decodeMatchCount, re);
        check("code_params_industrial2of5_margin_check", cp.marginCheck, re);

        return re;
    }

    /**
     * Checks six settings, including the check digit type and whether start/stop codes are
     * reported. Results follow the call order, so a rejected length bound is listed before a
     * rejected margin check.
     */
    public ArrayList<String> checkCodeParamsCodabarNw7(CodabarNw7 cp) {
        ArrayList<String> re = new ArrayList<>();

        check("code_params_codabar_nw7_min_length", cp.minLength, re);
        check("code_params_codabar_nw7_max_length", cp.maxLength, re);
        check("code_params_codabar_nw7_check_digit_type", cp.checkDigitType, re);
        check("code_params_codabar_nw7_report_start_stop_code", cp.reportStartStopCode, re);
        check("code_params_codabar_nw7_margin_check", cp.marginCheck, re);
        check("code_params_codabar_nw7_decode_match_count", cp.decodeMatchCount, re);

        return re;
    }

    /**
     * Same four checks as Itf and Industrial2Of5, under the coop2of5 key prefix.
     */
    public ArrayList<String> checkCodeParamsCoop2Of5(Coop2Of5 cp) {
        ArrayList<String> re = new ArrayList<>();

        check("code_params_coop2of5_min_length", cp.minLength, re);
        check("code_params_coop2of5_max_length", cp.maxLength, re);
        check("code_params_coop2of5_decode_match_count", cp.decodeMatchCount, re);
        check("code_params_coop2of5_margin_check", cp.marginCheck, re);

        return re;
    }

    /**
     * Same four checks as Code39, under the code93 key prefix.
     */
    public ArrayList<String> checkCodeParamsCode93(Code93 cp) {
        ArrayList<String> re = new ArrayList<>();

        check("code_params_code93_min_length", cp.minLength, re);
        check("code_params_code93_max_length", cp.maxLength, re);
        check("code_params_code93_decode_match_count", cp.decodeMatchCount, re);
        check("code_params_code93_margin_check", cp.marginCheck, re);

        return re;
    }

    /**
     * Makes one check, so the result is either empty or holds just the composite type key.
     */
    public ArrayList<String> checkCodeParamsCompositeGs1_128(CompositeGs1_128 cp) {
        ArrayList<String> re = new ArrayList<>();

        check("code_params_cc_abc_gs1_128_comp_type", cp.type, re);

        return re;
    }

    /**
     * Only the two length bounds are checked.
     */
    public ArrayList<String> checkCodeParamsPostal(Postal cp) {
        ArrayList<String> re = new ArrayList<>();

        check("code_params_postal_min_length", cp.minLength, re);
        check("code_params_postal_max_length", cp.maxLength, re);

        return re;
    }

    /**
     * Walks the nested OCR groups: target substrings, multi-target arrangement, string format,
     * date input with its year, calendar, month and date sub-groups, string and date output, and
     * detection settings. Every intermediate object, such as ocrDateInput.year.jpnCalendar1, must
     * be non-null, or NullPointerException is thrown before any list is returned.
     */
    public ArrayList<String> checkCodeParamsOcr(Ocr cp) {
        ArrayList<String> re = new ArrayList<>();

        check("code_params_ocr_substring_counts", cp.ocrTarget.substringCounts, re);
        check("code_params_ocr_substring_string_1_type", cp.ocrTarget.substring1Type, re);
        check("code_params_ocr_substring_string_2_type", cp.ocrTarget.substring2Type, re);
        check("code_params_ocr_substring_string_3_type", cp.ocrTarget.substring3Type, re);
        check("code_params_ocr_substring_string_4_type", cp.ocrTarget.substring4Type, re);
        check("code_params_ocr_multitarget_arrangement", cp.ocrMultiTarget.substringArrangement, re);
        check("code_params_ocr_multitarget_output_format_separator", cp.ocrMultiTarget.separator, re);
        check("code_params_ocr_string_format", cp.ocrStringFormat.format, re);
        check("code_params_ocr_date_input_date_from", cp.ocrDateInput.dateFrom, re);
        check("code_params_ocr_date_input_date_to", cp.ocrDateInput.dateTo, re);
        check("code_params_ocr_date_input_year_month_date_order", cp.ocrDateInput.yearMonthDateOrder, re);
        check("code_params_ocr_date_input_year_format", cp.ocrDateInput.year.format, re);
        check("code_params_ocr_date_input_treat_yy_as_jpn_calendar", cp.ocrDateInput.year.treatYYasJPNCalendar, re);
        // Each of the two calendar entries is checked as three independent values: range start,
        // range end and start year. Their relation to each other is not compared here.
        check("code_params_ocr_date_input_jpn_calendar_1_range_from", cp.ocrDateInput.year.jpnCalendar1.rangeFrom, re);
        check("code_params_ocr_date_input_jpn_calendar_1_range_to", cp.ocrDateInput.year.jpnCalendar1.rangeTo, re);
        check("code_params_ocr_date_input_jpn_calendar_1_start_year", cp.ocrDateInput.year.jpnCalendar1.startYear, re);
        check("code_params_ocr_date_input_jpn_calendar_2_range_from", cp.ocrDateInput.year.jpnCalendar2.rangeFrom, re);
        check("code_params_ocr_date_input_jpn_calendar_2_range_to", cp.ocrDateInput.year.jpnCalendar2.rangeTo, re);
        check("code_params_ocr_date_input_jpn_calendar_2_start_year", cp.ocrDateInput.year.jpnCalendar2.startYear, re);
        check("code_params_ocr_date_input_month_in_english", cp.ocrDateInput.month.monthInEnglish, re);
        check("code_params_ocr_date_input_date_format", cp.ocrDateInput.date.format, re);
        check("code_params_ocr_date_input_date_jo_date", cp.ocrDateInput.date.jochuge.jo_date, re);
        check("code_params_ocr_date_input_date_chu_date", cp.ocrDateInput.date.jochuge.chu_date, re);
        check("code_params_ocr_date_input_date_ge_date", cp.ocrDateInput.date.jochuge.ge_date, re);
        check("code_params_ocr_string_output_trimming_word_lists", cp.ocrStringOutput.trimmingWordLists, re);
        check("code_params_ocr_date_output_year_month_date_order", cp.ocrDateOutput.yearMonthDateOutputOrder, re);
        check("code_params_ocr_date_output_separator", cp.ocrDateOutput.separator, re);
        // The success and failure confidence boundaries are separate keys, and their order
        // relative to each other is not compared here.
        check("code_params_ocr_detection_success_alert_boundary", cp.ocrDetection.confidenceLevel.successAlertBoundary, re);
        check("code_params_ocr_detection_alert_failure_boundary", cp.ocrDetection.confidenceLevel.alertFailureBoundary, re);
        check("code_params_ocr_detection_string_rotation", cp.ocrDetection.stringRotation, re);
        check("code_params_ocr_detection_background_irregular_level", cp.ocrDetection.backgroundIrregularLevel, re);
        // Checked last, so when rejected this key appears at the end of the list.
        check("code_params_ocr_date_input_1_digit_month_date", cp.ocrDateInput.one_digit_month_date, re);

        return re;
    }

    /**
     * Checks trim mode, trim start and length, prefix, suffix and character set encoding; p.trim
     * must be non-null.
     */
    public ArrayList<String> checkDataFormat(DataFormat p) {
        ArrayList<String> re = new ArrayList<>();

        check("data_format_trim_mode", p.trim.trimMode, re);
        check("data_format_trim_start_position", p.trim.startPosition, re);
        check("data_format_trim_length", p.trim.length, re);
        check("data_format_prefix", p.prefix, re);
        check("data_format_suffix", p.suffix, re);
        check("data_format_character_set_encoding", p.characterSetEncoding, re);

        return re;
    }

    /**
     * Covers the keystroke output, multi-code collection and intent output groups. Each key string
     * is passed exactly as written, and that same string is what a caller finds in the result for
     * a rejected field.
     */
    public ArrayList<String> checkDataOutput(DataOutput p) {
        ArrayList<String> re = new ArrayList<>();
        check("data_output_keystroke_terminator", p.keyStrokeOutput.terminator, re);
        check("data_output_keystroke_key_event_delay", p.keyStrokeOutput.keyEventDelay, re);
        check("data_output_keystroke_delivery_type", p.keyStrokeOutput.deliveryType, re);
        check("data_output_keystroke_key_event_convert", p.keyStrokeOutput.keyEventConversion, re);
        check("data_output_code_order", p.collection.order, re);
        check("data_output_code_sub_order", p.collection.subOrder, re);
        check("data_output_code_separator", p.collection.separator, re);
        check("data_output_code_inter_delay", p.collection.interDelay, re);
        check("data_format_code_separator", p.collection.anyCharacter, re);
        check("data_output_intent_action", p.intentOutput.action, re);
        check("data_output_intent_category", p.intentOutput.category, re);
        check("data_output_intent_component", p.intentOutput.component, re);
        check("data_output_intent_class", p.intentOutput.className, re);
        check("data_output_intent_delivery_type", p.intentOutput.deliveryType, re);
        check("data_output_intent_key_code_type", p.intentOutput.keyCodeType, re);
        check("data_output_intent_key_raw_data", p.intentOutput.keyRawData, re);
        check("data_output_intent_key_data", p.intentOutput.keyData, re);
        return re;
    }

    /**
     * Checks the success, OCR alert, error and data-send groups. The first three also check an LED
     * on/off pattern with a repeat count, and the success group also checks image save, quality
     * and capture distance. No pattern fields of the data-send group are checked.
     */
    public ArrayList<String> checkUserFeedback(UserFeedback p) {
        ArrayList<String> re = new ArrayList<>();
        check("user_feedback_success_sound", p.success.sound, re);
        check("user_feedback_success_sound_tone", p.success.soundTone, re);
        check("user_feedback_success_led", p.success.led, re);
        check("user_feedback_success_on_period", p.success.pattern.onPeriod, re);
        check("user_feedback_success_off_period", p.success.pattern.offPeriod, re);
        check("user_feedback_success_repeat_count", p.success.pattern.repeatCount, re);
        check("data_output_image_save", p.success.image.save, re);
        check("data_output_image_quality", p.success.image.quality, re);
        check("data_output_image_capture_distance", p.success.image.distance, re);
        check("user_feedback_alert_sound", p.ocrAlert.sound, re);
        check("user_feedback_alert_sound_tone", p.ocrAlert.soundTone, re);
        check("user_feedback_alert_led", p.ocrAlert.led, re);
        check("user_feedback_alert_on_period", p.ocrAlert.pattern.onPeriod, re);
        check("user_feedback_alert_off_period", p.ocrAlert.pattern.offPeriod, re);
        check("user_feedback_alert_repeat_count", p.ocrAlert.pattern.repeatCount, re);
        check("user_feedback_alert_ocr_result_check_display", p.ocrAlert.resultMode, re);
        check("user_feedback_error_sound", p.error.sound, re);
        check("user_feedback_error_sound_tone", p.error.soundTone, re);
        check("user_feedback_error_led", p.error.led, re);
        check("user_feedback_error_on_period", p.error.pattern.onPeriod, re);
        check("user_feedback_error_off_period", p.error.pattern.offPeriod, re);
        check("user_feedback_error_repeat_count", p.error.pattern.repeatCount, re);
        check("user_feedback_data_send_sound", p.dataSend.sound, re);
        check("user_feedback_data_send_sound_tone", p.dataSend.soundTone, re);
        check("user_feedback_data_send_led", p.dataSend.led, re);
        return re;
    }

    /**
     * Passes a single int through the service check, so the result is empty or holds only the
     * config group key. A RemoteException also yields an empty list.
     */
    public ArrayList<String> checkConfigGroupId(int configGroupId) {
        ArrayList<String> re = new ArrayList<>();
        check("scan_setting_config_group_id", configGroupId, re);
        return re;
    }
}
