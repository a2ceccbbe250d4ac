/*
 * Collects scanner settings as group objects and turns them into one list of key/value UpdateParam
 * entries. The public setParam(Object) only keeps a reference for each group type, and addParam
 * writes single keys at once. build() walks the stored groups in a fixed order through private
 * overloads, one per group type, and each overload reads the group's fields and writes them under
 * fixed string keys. Every write goes through the four key-based overloads, which search the
 * shared mParams list and either rewrite the matching entry or append a new one, so each key
 * appears at most once. Groups are read when build() runs, not when they are set, so build() sends
 * a group's fields as they stand at that moment.
 */
package com.fendelin.autoid.sdk.scan;

import android.text.TextUtils;

import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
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
import java.util.Iterator;
import java.util.List;

/**
 * scan parameter update builder
 * partial update available
 */
public class UpdateParamBuilder {
    /**
     * These twenty fields hold the caller's group objects as given, one per type. A null field
     * means that group adds nothing in build(). Nothing is copied, so a group edited after
     * setParam and before build() is sent with its edited values.
     */
    private CodabarNw7 mCodabarNw7;
    private Code128 mCode128;
    private Code39 mCode39;
    private Code93 mCode93;
    private CompositeGs1_128 mCompositeGs1_128;
    private Coop2Of5 mCoop2Of5;
    private Datamatrix mDatamatrix;
    private Gs1Databar mGs1Databar;
    private Industrial2Of5 mIndustrial2Of5;
    private Itf mItf;
    private Ocr mOcr;
    private Pdf417 mPdf417;
    private Postal mPostal;
    private QrCode mQrCode;
    private UpcEanJan mUpcEanJan;
    private ScanParams mScanParams;
    private UserFeedback mUserFeedback;
    private CodeType mCodeType;
    private DataFormat mDataFormat;
    private DataOutput mDataOutput;

    /**
     * Copied into a new list by every build(), so entries added by addParam are kept. It is the
     * same list that build() returns, so later addParam calls change the caller's list in place.
     */
    private List<UpdateParam> mParams = new ArrayList<>();

    /**
     * Keeps only the latest object of each type, so a second Code39 replaces the first. Null and
     * objects of any other type fail every instanceof test and are dropped without error. The
     * typed setParam overloads are private, so calls from outside this class with any group object
     * land here. Here each group is stored; build() later reads its fields.
     */
    public UpdateParamBuilder setParam(Object obj) {
        if (obj instanceof CodabarNw7) {
            mCodabarNw7 = (CodabarNw7) obj;
        } else if (obj instanceof Code39) {
            mCode39 = (Code39) obj;
        } else if (obj instanceof Code93) {
            mCode93 = (Code93) obj;
        } else if (obj instanceof Code128) {
            mCode128 = (Code128) obj;
        } else if (obj instanceof CompositeGs1_128) {
            mCompositeGs1_128 = (CompositeGs1_128) obj;
        } else if (obj instanceof Coop2Of5) {
            mCoop2Of5 = (Coop2Of5) obj;
        } else if (obj instanceof Datamatrix) {
            mDatamatrix = (Datamatrix) obj;
        } else if (obj instanceof Gs1Databar) {
            mGs1Databar = (Gs1Databar) obj;
        } else if (obj instanceof Industrial2Of5) {
            mIndustrial2Of5 = (Industrial2Of5) obj;
        } else if (obj instanceof Itf) {
            mItf = (Itf) obj;
        } else if (obj instanceof Ocr) {
            mOcr = (Ocr) obj;
        } else if (obj instanceof Pdf417) {
            mPdf417 = (Pdf417) obj;
        } else if (obj instanceof Postal) {
            mPostal = (Postal) obj;
        } else if (obj instanceof QrCode) {
            mQrCode = (QrCode) obj;
        } else if (obj instanceof UpcEanJan) {
            mUpcEanJan = (UpcEanJan) obj;
        } else if (obj instanceof ScanParams) {
            mScanParams = (ScanParams) obj;
        } else if (obj instanceof UserFeedback) {
            mUserFeedback = (UserFeedback) obj;
        } else if (obj instanceof CodeType) {
            mCodeType = (CodeType) obj;
        } else if (obj instanceof DataFormat) {
            mDataFormat = (DataFormat) obj;
        } else if (obj instanceof DataOutput) {
            mDataOutput = (DataOutput) obj;
        }
        return this;
    }

    /**
     * Writes straight into the list from the latest build(), and the next build() keeps the entry,
     * so this may come before or after build(). A key already in the list has its value replaced
     * instead of being added twice.
     */
    public UpdateParamBuilder addParam(String key, boolean value) {
        // Example: addParam("code_params_code39_min_length", 5) followed by setting a Code39 and
        // calling build() loses the 5, because build() writes the group after the entries already
        // held and rewrites that key. The same addParam after build() changes the entry in the
        // returned list.
        setParam(key, value);
        return this;
    }

    /**
     * When the key is already present, only intValue is rewritten. An entry first added through
     * another overload keeps its other value fields.
     */
    public UpdateParamBuilder addParam(String key, int value) {
        setParam(key, value);
        return this;
    }

    /**
     * When the key is already present, only floatValue is rewritten.
     */
    public UpdateParamBuilder addParam(String key, float value) {
        setParam(key, value);
        return this;
    }

    /**
     * When the key is already present, only stringValue is rewritten. The value is stored as
     * passed, and this path does not test it for null.
     */
    public UpdateParamBuilder addParam(String key, String value) {
        setParam(key, value);
        return this;
    }

    /**
     * Turns every non-null group into key/value entries, in the fixed order below, and the list
     * order follows it, after the entries already held. Returns null instead of a partial list if
     * any nested member read along the way is null.
     */
    public List<UpdateParam> build() {
        // Copying first means the list returned by the previous build() does not grow during this
        // one. The copy is shallow, so the UpdateParam objects are shared. A value rewritten here
        // for a key that already existed therefore also shows in the earlier list.
        mParams = new ArrayList<>(mParams);

        // Each call resolves at compile time to the private overload for the field's declared
        // type, not to setParam(Object). If a field were declared as Object, the call would go to
        // the dispatcher and only reassign the field. This order sets the order in which new keys
        // are appended.
        try {
            setParam(mCodabarNw7);
            setParam(mCode39);
            setParam(mCode93);
            setParam(mCode128);
            setParam(mCompositeGs1_128);
            setParam(mCoop2Of5);
            setParam(mDatamatrix);
            setParam(mGs1Databar);
            setParam(mIndustrial2Of5);
            setParam(mItf);
            setParam(mOcr);
            setParam(mPdf417);
            setParam(mPostal);
            setParam(mQrCode);
            setParam(mUpcEanJan);
            setParam(mScanParams);
            setParam(mUserFeedback);
            setParam(mCodeType);
            setParam(mDataFormat);
            setParam(mDataOutput);
        } catch (NullPointerException e) {
            return null;
        }

        return mParams;
    }

    /**
     * On a hit only boolValue is rewritten, and the entry's other value fields stay as they were.
     * The group methods pass fields as they are, so the declared type of each field picks which of
     * the four overloads runs. Changing a field's type therefore moves its value into a different
     * UpdateParam field.
     */
    private void setParam(String key, boolean value) {
        // The lookup runs before any append, which keeps keys unique. Without it, a second build()
        // or a repeated addParam would add duplicate entries.
        UpdateParam result = getParam(key);
        if (result == null) {
            mParams.add(new UpdateParam(key, value));
        } else {
            result.boolValue = value;
        }
    }

    private void setParam(String key, float value) {
        UpdateParam result = getParam(key);
        if (result == null) {
            mParams.add(new UpdateParam(key, value));
        } else {
            result.floatValue = value;
        }
    }

    /**
     * Every ordinal() call in the group methods lands here. An ordinal is the constant's position
     * in its enum, so reordering or inserting constants changes the number sent under the key.
     */
    private void setParam(String key, int value) {
        UpdateParam result = getParam(key);
        if (result == null) {
            mParams.add(new UpdateParam(key, value));
        } else {
            result.intValue = value;
        }
    }

    /**
     * Only stringValue changes on a hit. A key added earlier as a number keeps its numeric fields
     * next to the new string.
     */
    private void setParam(String key, String value) {
        UpdateParam result = getParam(key);
        if (result == null) {
            mParams.add(new UpdateParam(key, value));
        } else {
            result.stringValue = value;
        }
    }

    /**
     * Each group method starts with this null test, which lets build() call all twenty without
     * checking first. A null nested member, unlike a null group, is not tested here and ends
     * build() through its NullPointerException catch.
     */
    private void setParam(CodabarNw7 codeParams) {
        if (codeParams == null) {
            return;
        }

        // Lengths are copied as given, so a minimum above the maximum reaches the list unchanged.
        setParam("code_params_codabar_nw7_min_length", codeParams.minLength);
        setParam("code_params_codabar_nw7_max_length", codeParams.maxLength);
        // checkDigitType, reportStartStopCode and marginCheck are sent as enum ordinals. If any of
        // them is null, build() returns null after writing the two length keys above.
        setParam("code_params_codabar_nw7_check_digit_type", codeParams.checkDigitType.ordinal());
        setParam("code_params_codabar_nw7_report_check_digit", codeParams.reportCheckDigit);
        setParam("code_params_codabar_nw7_report_start_stop_code", codeParams.reportStartStopCode.ordinal());
        setParam("code_params_codabar_nw7_clsi_conversion", codeParams.clsiConversion);
        setParam("code_params_codabar_nw7_margin_check", codeParams.marginCheck.ordinal());
        setParam("code_params_codabar_nw7_decode_match_count", codeParams.decodeMatchCount);
    }

    /**
     * Worked example: building with the same Code39 twice appends these eight entries the first
     * time. The second time each key is found and rewritten in place, so the list still holds
     * eight. Here reportStartStopCode is passed as is, not as an ordinal as in the CodabarNw7
     * group.
     */
    private void setParam(Code39 codeParams) {
        if (codeParams == null) {
            return;
        }

        setParam("code_params_code39_min_length", codeParams.minLength);
        setParam("code_params_code39_max_length", codeParams.maxLength);
        setParam("code_params_code39_verify_check_digit", codeParams.verifyCheckDigit);
        setParam("code_params_code39_report_check_digit", codeParams.reportCheckDigit);
        setParam("code_params_code39_report_start_stop_code", codeParams.reportStartStopCode);
        setParam("code_params_code39_full_ascii_conversion", codeParams.fullAsciiConversion);
        setParam("code_params_code39_margin_check", codeParams.marginCheck.ordinal());
        setParam("code_params_code39_decode_match_count", codeParams.decodeMatchCount);
    }

    private void setParam(Code93 codeParams) {
        if (codeParams == null) {
            return;
        }

        // Only length limits, margin check and match count are written for this type. Of these,
        // only marginCheck can end build() on a null.
        setParam("code_params_code93_min_length", codeParams.minLength);
        setParam("code_params_code93_max_length", codeParams.maxLength);
        setParam("code_params_code93_margin_check", codeParams.marginCheck.ordinal());
        setParam("code_params_code93_decode_match_count", codeParams.decodeMatchCount);
    }

    private void setParam(Code128 codeParams) {
        if (codeParams == null) {
            return;
        }

        // separatorCode is passed as is, while type and marginCheck are ordinals. A null type ends
        // build() after the three keys before it.
        setParam("code_params_code128_min_length", codeParams.minLength);
        setParam("code_params_code128_max_length", codeParams.maxLength);
        setParam("code_params_code128_separator_code", codeParams.separatorCode);
        setParam("code_params_code128_type", codeParams.type.ordinal());
        setParam("code_params_code128_margin_check", codeParams.marginCheck.ordinal());
        setParam("code_params_code128_decode_match_count", codeParams.decodeMatchCount);
    }

    private void setParam(CompositeGs1_128 codeParams) {
        if (codeParams == null) {
            return;
        }

        // This is the only key of the group, and its key uses the cc_abc prefix rather than the
        // class name. A null type ends build() with null.
        setParam("code_params_cc_abc_gs1_128_comp_type", codeParams.type.ordinal());
    }

    private void setParam(Coop2Of5 codeParams) {
        if (codeParams == null) {
            return;
        }

        // Same four-key shape as Code93, under the coop2of5 prefix.
        setParam("code_params_coop2of5_min_length", codeParams.minLength);
        setParam("code_params_coop2of5_max_length", codeParams.maxLength);
        setParam("code_params_coop2of5_margin_check", codeParams.marginCheck.ordinal());
        setParam("code_params_coop2of5_decode_match_count", codeParams.decodeMatchCount);
    }

    private void setParam(Datamatrix codeParams) {
        if (codeParams == null) {
            return;
        }

        // rectangular and eci are passed as is. gs1type goes through its own getValue() rather
        // than ordinal(), so its number comes from that enum's method instead of the constant's
        // position.
        setParam("code_params_datamatrix_min_length", codeParams.minLength);
        setParam("code_params_datamatrix_max_length", codeParams.maxLength);
        setParam("code_params_datamatrix_rectangular", codeParams.rectangular);
        setParam("code_params_datamatrix_gs1_type", codeParams.gs1type.getValue());
        setParam("code_params_datamatrix_eci", codeParams.eci);
    }

    private void setParam(Gs1Databar codeParams) {
        if (codeParams == null) {
            return;
        }

        // Ten keys, and every one of them is passed as is. The stacked variant's minimum and
        // maximum row counts go out as two separate keys.
        setParam("code_params_gs1_databar_min_length", codeParams.minLength);
        setParam("code_params_gs1_databar_max_length", codeParams.maxLength);
        setParam("code_params_gs1_databar_gs1_databar_expanded", codeParams.gs1DatabarExpanded);
        setParam("code_params_gs1_databar_gs1_databar_expand_stacked", codeParams.gs1DatabarExpandStacked);
        setParam("code_params_gs1_databar_gs1_databar_expand_stacked_min_number_of_rows", codeParams.gs1DatabarExpandStackedMinNumberOfRows);
        setParam("code_params_gs1_databar_gs1_databar_expand_stacked_max_number_of_rows", codeParams.gs1DatabarExpandStackedMaxNumberOfRows);
        setParam("code_params_gs1_databar_gs1_databar_limited", codeParams.gs1DatabarLimited);
        setParam("code_params_gs1_databar_gs1_databar", codeParams.gs1Databar);
        setParam("code_params_gs1_databar_gs1_databar_stacked", codeParams.gs1DatabarStacked);
        setParam("code_params_gs1_databar_decode_match_count", codeParams.decodeMatchCount);
    }

    private void setParam(Industrial2Of5 codeParams) {
        if (codeParams == null) {
            return;
        }

        // Six keys, with marginCheck as the only ordinal, read third.
        setParam("code_params_industrial2of5_min_length", codeParams.minLength);
        setParam("code_params_industrial2of5_max_length", codeParams.maxLength);
        setParam("code_params_industrial2of5_margin_check", codeParams.marginCheck.ordinal());
        setParam("code_params_industrial2of5_verify_check_digit", codeParams.verifyCheckDigit);
        setParam("code_params_industrial2of5_report_check_digit", codeParams.reportCheckDigit);
        setParam("code_params_industrial2of5_decode_match_count", codeParams.decodeMatchCount);
    }

    private void setParam(Itf codeParams) {
        if (codeParams == null) {
            return;
        }

        // Same set of keys as Industrial2Of5 but in a different order, with marginCheck read
        // fifth.
        setParam("code_params_itf_min_length", codeParams.minLength);
        setParam("code_params_itf_max_length", codeParams.maxLength);
        setParam("code_params_itf_verify_check_digit", codeParams.verifyCheckDigit);
        setParam("code_params_itf_report_check_digit", codeParams.reportCheckDigit);
        setParam("code_params_itf_margin_check", codeParams.marginCheck.ordinal());
        setParam("code_params_itf_decode_match_count", codeParams.decodeMatchCount);
    }

    private void setParam(Ocr codeParams) {
        if (codeParams == null) {
            return;
        }

        // This is the largest group. Its lines read through nested objects: ocrTarget,
        // ocrMultiTarget, ocrStringFormat, ocrDateInput with its separator, year, jpnCalendar1/2,
        // month and date.jochuge, then ocrStringOutput, ocrDateOutput and
        // ocrDetection.confidenceLevel. If any one of them is null, build() stops partway and
        // returns null.
        setParam("code_params_ocr_substring_counts", codeParams.ocrTarget.substringCounts);
        setParam("code_params_ocr_substring_string_1_type", codeParams.ocrTarget.substring1Type.ordinal());
        setParam("code_params_ocr_substring_string_2_type", codeParams.ocrTarget.substring2Type.ordinal());
        setParam("code_params_ocr_substring_string_3_type", codeParams.ocrTarget.substring3Type.ordinal());
        setParam("code_params_ocr_substring_string_4_type", codeParams.ocrTarget.substring4Type.ordinal());
        // The four substring type keys above and this arrangement key are ordinals.
        // separatorEnable and separator are passed as is.
        setParam("code_params_ocr_multitarget_arrangement", codeParams.ocrMultiTarget.substringArrangement.ordinal());
        setParam("code_params_ocr_multitarget_output_format_separator_enable", codeParams.ocrMultiTarget.separatorEnable);
        setParam("code_params_ocr_multitarget_output_format_separator", codeParams.ocrMultiTarget.separator);
        setParam("code_params_ocr_string_format", codeParams.ocrStringFormat.format);
        // The date-input object is read from here on. If it is null, the nine entries above are
        // already in mParams when build() returns null.
        setParam("code_params_ocr_date_input_date_from", codeParams.ocrDateInput.dateFrom);
        setParam("code_params_ocr_date_input_date_to", codeParams.ocrDateInput.dateTo);
        setParam("code_params_ocr_date_input_year_month_date_order", codeParams.ocrDateInput.yearMonthDateOrder.ordinal());
        // Each separator choice goes out as its own key rather than as one combined value.
        setParam("code_params_ocr_date_input_separator_slash", codeParams.ocrDateInput.separator.slash);
        setParam("code_params_ocr_date_input_separator_period", codeParams.ocrDateInput.separator.period);
        setParam("code_params_ocr_date_input_separator_hyphen", codeParams.ocrDateInput.separator.hyphen);
        setParam("code_params_ocr_date_input_separator_space", codeParams.ocrDateInput.separator.space);
        setParam("code_params_ocr_date_input_separator_no_separator", codeParams.ocrDateInput.separator.no_separator);
        setParam("code_params_ocr_date_input_separator_nen_getsu", codeParams.ocrDateInput.separator.nen_getsu);
        setParam("code_params_ocr_date_input_1_digit_month_date", codeParams.ocrDateInput.one_digit_month_date.ordinal());
        setParam("code_params_ocr_date_input_year_format", codeParams.ocrDateInput.year.format.ordinal());
        setParam("code_params_ocr_date_input_treat_yy_as_jpn_calendar", codeParams.ocrDateInput.year.treatYYasJPNCalendar.ordinal());
        // The two calendar slots become six flat keys, numbered 1 and 2 in the key names to match
        // jpnCalendar1 and jpnCalendar2.
        setParam("code_params_ocr_date_input_jpn_calendar_1_range_from", codeParams.ocrDateInput.year.jpnCalendar1.rangeFrom);
        setParam("code_params_ocr_date_input_jpn_calendar_1_range_to", codeParams.ocrDateInput.year.jpnCalendar1.rangeTo);
        setParam("code_params_ocr_date_input_jpn_calendar_1_start_year", codeParams.ocrDateInput.year.jpnCalendar1.startYear);
        setParam("code_params_ocr_date_input_jpn_calendar_2_range_from", codeParams.ocrDateInput.year.jpnCalendar2.rangeFrom);
        setParam("code_params_ocr_date_input_jpn_calendar_2_range_to", codeParams.ocrDateInput.year.jpnCalendar2.rangeTo);
        setParam("code_params_ocr_date_input_jpn_calendar_2_start_year", codeParams.ocrDateInput.year.jpnCalendar2.startYear);
        // The key names here drop the month and date sub-object names, except that the jochuge
        // values below keep "date" in their keys.
        setParam("code_params_ocr_date_input_month_in_english", codeParams.ocrDateInput.month.monthInEnglish.ordinal());
        setParam("code_params_ocr_date_input_date_format", codeParams.ocrDateInput.date.format.ordinal());
        setParam("code_params_ocr_date_input_date_jochuge_enable", codeParams.ocrDateInput.date.jochuge.enable);
        setParam("code_params_ocr_date_input_date_jo_date", codeParams.ocrDateInput.date.jochuge.jo_date);
        setParam("code_params_ocr_date_input_date_chu_date", codeParams.ocrDateInput.date.jochuge.chu_date);
        setParam("code_params_ocr_date_input_date_ge_date", codeParams.ocrDateInput.date.jochuge.ge_date);
        // The string-output values, the date-output ordinals and the detection settings follow.
        // Each comes from its own nested object, and each of those objects must be non-null.
        setParam("code_params_ocr_string_output_remove_spaces", codeParams.ocrStringOutput.removeSpaces);
        setParam("code_params_ocr_string_output_remove_marks", codeParams.ocrStringOutput.removeMarks);
        setParam("code_params_ocr_string_output_trimming_word_lists", codeParams.ocrStringOutput.trimmingWordLists);
        setParam("code_params_ocr_date_output_year_month_date_order", codeParams.ocrDateOutput.yearMonthDateOutputOrder.ordinal());
        setParam("code_params_ocr_date_output_separator", codeParams.ocrDateOutput.separator.ordinal());
        // Both confidence boundaries are passed as is. Which overload they reach follows their
        // declared type.
        setParam("code_params_ocr_detection_success_alert_boundary", codeParams.ocrDetection.confidenceLevel.successAlertBoundary);
        setParam("code_params_ocr_detection_alert_failure_boundary", codeParams.ocrDetection.confidenceLevel.alertFailureBoundary);
        setParam("code_params_ocr_detection_string_rotation", codeParams.ocrDetection.stringRotation.ordinal());
        setParam("code_params_ocr_detection_height_variation", codeParams.ocrDetection.heightVariation);
        setParam("code_params_ocr_detection_background_irregular_level", codeParams.ocrDetection.backgroundIrregularLevel.ordinal());
        setParam("code_params_ocr_detection_no_margin_at_top_or_bottom", codeParams.ocrDetection.noMarginAtTopOrBottom);
        setParam("code_params_ocr_detection_characters_crossing_over_lines", codeParams.ocrDetection.charactersCrossingOverLines);
        setParam("code_params_ocr_detection_horizontally_contacting_characters", codeParams.ocrDetection.horizontallyContactingCharacters);
        setParam("code_params_ocr_detection_vertically_contacting_characters", codeParams.ocrDetection.verticallyContactingCharacters);
    }

    private void setParam(Pdf417 codeParams) {
        if (codeParams == null) {
            return;
        }

        // Pdf417 sends only its length limits and the type ordinal.
        setParam("code_params_pdf417_min_length", codeParams.minLength);
        setParam("code_params_pdf417_max_length", codeParams.maxLength);
        setParam("code_params_pdf417_type", codeParams.type.ordinal());
    }

    private void setParam(Postal codeParams) {
        if (codeParams == null) {
            return;
        }

        // Postal passes all four fields as is, with no ordinals.
        setParam("code_params_postal_min_length", codeParams.minLength);
        setParam("code_params_postal_max_length", codeParams.maxLength);
        setParam("code_params_postal_intelligent_mail_barcodes", codeParams.intelligentMailBarcodes);
        setParam("code_params_postal_japan_post_codes", codeParams.japanPostCodes);
    }

    private void setParam(QrCode codeParams) {
        if (codeParams == null) {
            return;
        }

        setParam("code_params_qrcode_min_length", codeParams.minLength);
        setParam("code_params_qrcode_max_length", codeParams.maxLength);
        // As in the Datamatrix group, gs1type goes through getValue() rather than ordinal().
        setParam("code_params_qrcode_gs1_type", codeParams.gs1type.getValue());
        setParam("code_params_qrcode_micro_qr", codeParams.microQr);
        setParam("code_params_qrcode_eci", codeParams.eci);
    }

    private void setParam(UpcEanJan codeParams) {
        if (codeParams == null) {
            return;
        }

        // Fourteen keys. The first twelve are passed as is, marginCheck is the only ordinal, and
        // decodeMatchCount comes last.
        setParam("code_params_upc_ean_jan_ean_jan_13_support", codeParams.eanJan13Support);
        setParam("code_params_upc_ean_jan_ean_jan_8_support", codeParams.eanJan8Support);
        setParam("code_params_upc_ean_jan_upc_e0_support", codeParams.upcE0Support);
        // The field here is enableUpcE1, while the key ends in upc_e1_support, so searching by
        // field name will not find this key.
        setParam("code_params_upc_ean_jan_upc_e1_support", codeParams.enableUpcE1);
        setParam("code_params_upc_ean_jan_add_number_system_to_upc_e", codeParams.addNumberSystemToUpcE);
        setParam("code_params_upc_ean_jan_two_digit_supplemental", codeParams.supplemental2);
        setParam("code_params_upc_ean_jan_five_digit_supplemental", codeParams.supplemental5);
        setParam("code_params_upc_ean_jan_ignore_upc_without_supplemental", codeParams.ignoreUpcWithoutSupplemental);
        setParam("code_params_upc_ean_jan_gtin_14_digits_output", codeParams.gtin14DigitsOutput);
        setParam("code_params_upc_ean_jan_convert_upc_a_to_ean13", codeParams.convertUpcAToEan13);
        setParam("code_params_upc_ean_jan_convert_upc_e_to_upc_a", codeParams.convertUpcEToUpcA);
        setParam("code_params_upc_ean_jan_convert_ean8_to_ean13", codeParams.convertEan8ToEan13);
        setParam("code_params_upc_ean_jan_margin_check", codeParams.marginCheck.ordinal());
        setParam("code_params_upc_ean_jan_decode_match_count", codeParams.decodeMatchCount);
    }

    private void setParam(ScanParams scanParams) {
        if (scanParams == null) {
            return;
        }

        // scan param
        setParam("scan_params_trigger_trigger_mode", scanParams.trigger.triggerMode.getValue());
        setParam("scan_params_trigger_scanning_timeout", scanParams.trigger.scannerTimeout);
        // The key suffix presentation_scanning_timeout is read from scannerRendencyTimeout, and
        // scanning_timeout above from scannerTimeout. The key and field names do not match.
        setParam("scan_params_trigger_presentation_scanning_timeout", scanParams.trigger.scannerRendencyTimeout);

        setParam("scan_params_target_aimer_target", scanParams.target.aimerTarget.getValue());
        setParam("scan_params_target_decode_area", scanParams.target.decodeArea.ordinal());
        setParam("scan_params_target_scanning_format", scanParams.target.scanningFormat);

        // The collection block mixes one ordinal (method) with six values passed as is.
        // outputEveryTime is written under the key suffix accumulate_output_every_time.
        setParam("scan_params_collection_method", scanParams.collection.method.ordinal());
        setParam("scan_params_collection_reject_same_code", scanParams.collection.rejectSameCode);
        setParam("scan_params_collection_code_count_accumulate_at_once", scanParams.collection.codeCountAccumulateAtOnce);
        setParam("scan_params_collection_code_count_accumulate", scanParams.collection.codeCountAccumulate);
        setParam("scan_params_collection_accumulate_output_every_time", scanParams.collection.outputEveryTime);
        setParam("scan_params_collection_code_count_read_at_once", scanParams.collection.codeCountReadAtOnce);
        setParam("scan_params_collection_search_timeout", scanParams.collection.searchTimeout);

        // The decoder block sends six enums as ordinals. Only checkCount is passed as is.
        setParam("scan_params_decoder_camera_type", scanParams.decoder.cameraType.ordinal());
        setParam("scan_params_decoder_color_inversion", scanParams.decoder.colorInversion.ordinal());
        setParam("scan_params_decoder_mirror", scanParams.decoder.mirrorInversion.ordinal());
        setParam("scan_params_decoder_illumination_led", scanParams.decoder.illuminationLed.ordinal());
        setParam("scan_params_decoder_scanning_level", scanParams.decoder.scanningLevel.ordinal());
        setParam("scan_params_decoder_filter_setting", scanParams.decoder.filterSetting.ordinal());
        setParam("scan_params_decoder_check_count", scanParams.decoder.checkCount);
    }

    private void setParam(UserFeedback userFeedback) {
        if (userFeedback == null) {
            return;
        }

        // user feedback success param
        setParam("user_feedback_success_sound", userFeedback.success.sound.ordinal());
        setParam("user_feedback_success_sound_tone", userFeedback.success.soundTone);
        setParam("user_feedback_success_vibrator", userFeedback.success.vibrator);
        setParam("user_feedback_success_led", userFeedback.success.led.ordinal());

        setParam("user_feedback_success_on_period", userFeedback.success.pattern.onPeriod);
        setParam("user_feedback_success_off_period", userFeedback.success.pattern.offPeriod);
        setParam("user_feedback_success_repeat_count", userFeedback.success.pattern.repeatCount);

        // These four keys carry the data_output_ prefix although they are read from
        // userFeedback.success.image. A search by the user_feedback_ prefix will not find them.
        setParam("data_output_image_save", userFeedback.success.image.save.ordinal());
        setParam("data_output_image_quality", userFeedback.success.image.quality);
        // distance goes through getValue(), while save above is an ordinal and quality and
        // illumination are passed as is.
        setParam("data_output_image_capture_distance", userFeedback.success.image.distance.getValue());
        setParam("data_output_image_capture_illumination", userFeedback.success.image.illumination);

        // user feedback alert param
        setParam("user_feedback_alert_sound", userFeedback.ocrAlert.sound.ordinal());
        setParam("user_feedback_alert_sound_tone", userFeedback.ocrAlert.soundTone);
        setParam("user_feedback_alert_vibrator", userFeedback.ocrAlert.vibrator);
        setParam("user_feedback_alert_led", userFeedback.ocrAlert.led.ordinal());

        setParam("user_feedback_alert_on_period", userFeedback.ocrAlert.pattern.onPeriod);
        setParam("user_feedback_alert_off_period", userFeedback.ocrAlert.pattern.offPeriod);
        setParam("user_feedback_alert_repeat_count", userFeedback.ocrAlert.pattern.repeatCount);

        // Only the alert block has a result-display key, sent as an ordinal.
        setParam("user_feedback_alert_ocr_result_check_display", userFeedback.ocrAlert.resultMode.ordinal());

        // user feedback error param
        setParam("user_feedback_error_sound", userFeedback.error.sound.ordinal());
        setParam("user_feedback_error_sound_tone", userFeedback.error.soundTone);
        setParam("user_feedback_error_vibrator", userFeedback.error.vibrator);
        setParam("user_feedback_error_led", userFeedback.error.led.ordinal());

        setParam("user_feedback_error_on_period", userFeedback.error.pattern.onPeriod);
        setParam("user_feedback_error_off_period", userFeedback.error.pattern.offPeriod);
        setParam("user_feedback_error_repeat_count", userFeedback.error.pattern.repeatCount);

        // user feedback data send param
        setParam("user_feedback_data_send_sound", userFeedback.dataSend.sound.ordinal());
        setParam("user_feedback_data_send_sound_tone", userFeedback.dataSend.soundTone);
        setParam("user_feedback_data_send_vibrator", userFeedback.dataSend.vibrator);
        setParam("user_feedback_data_send_led", userFeedback.dataSend.led.ordinal());
    }

    private void setParam(CodeType data) {
        if (data == null) {
            return;
        }

        // code type param
        setParam("code_type_upc_ean_jan", data.upcEanJan);
        setParam("code_type_code128", data.code128);
        setParam("code_type_code39", data.code39);
        setParam("code_type_itf", data.itf);
        setParam("code_type_gs1_databar", data.gs1DataBar);
        setParam("code_type_datamatrix", data.datamatrix);
        setParam("code_type_qrcode", data.qrCode);
        setParam("code_type_pdf417", data.pdf417);
        setParam("code_type_industrial_2of5", data.industrial2Of5);
        setParam("code_type_codabar_nw7", data.codabarNw7);
        setParam("code_type_coop2of5", data.coop2Of5);
        setParam("code_type_code93", data.code93);
        setParam("code_type_composite_ab_gs1_databar", data.compositeAb_Gs1Databar);
        setParam("code_type_composite_ab_ean_upc", data.compositeAb_EanUpc);
        setParam("code_type_composite_gs1_128", data.composite_Gs1_128);
        setParam("code_type_postal", data.postal);
        setParam("code_type_ocr", data.ocr);
    }

    private void setParam(DataFormat data) {
        if (data == null) {
            return;
        }

        // data format param
        setParam("data_format_trim_mode", data.trim.trimMode.ordinal());
        setParam("data_format_trim_start_position", data.trim.startPosition);
        setParam("data_format_trim_length", data.trim.length);
        setParam("data_format_hex_conversion", data.hexConversion);
        setParam("data_format_prefix_aim_id", data.prefixAimId);
        setParam("data_format_prefix", data.prefix);
        setParam("data_format_suffix", data.suffix);
        setParam("data_format_character_set_encoding", data.characterSetEncoding.ordinal());
    }

    private void setParam(DataOutput data) {
        if (data == null) {
            return;
        }

        // data output param
        setParam("data_output_keystroke_enabled", data.keyStrokeOutput.enabled);
        setParam("data_output_keystroke_terminator", data.keyStrokeOutput.terminator.ordinal());
        setParam("data_output_keystroke_key_event_delay", data.keyStrokeOutput.keyEventDelay);
        setParam("data_output_keystroke_delivery_type", data.keyStrokeOutput.deliveryType.ordinal());
        setParam("data_output_keystroke_key_event_convert", data.keyStrokeOutput.keyEventConversion);
        setParam("data_output_code_sub_order", data.collection.subOrder);
        setParam("data_output_code_order", data.collection.order);
        setParam("data_output_code_separator", data.collection.separator.ordinal());
        setParam("data_output_code_inter_delay", data.collection.interDelay);
        // anyCharacter from this output group is written under a data_format_ key, not a
        // data_output_ key. The separator choice just above is sent as an ordinal under the
        // data_output_ prefix.
        setParam("data_format_code_separator", data.collection.anyCharacter);

        // The intent block writes nine keys, with deliveryType as the only ordinal. A null
        // intentOutput ends build() after the ten keystroke and collection entries above.
        setParam("data_output_intent_enabled", data.intentOutput.enabled);
        setParam("data_output_intent_action", data.intentOutput.action);
        setParam("data_output_intent_category", data.intentOutput.category);
        setParam("data_output_intent_component", data.intentOutput.component);
        setParam("data_output_intent_class", data.intentOutput.className);
        setParam("data_output_intent_delivery_type", data.intentOutput.deliveryType.ordinal());
        setParam("data_output_intent_key_code_type", data.intentOutput.keyCodeType);
        setParam("data_output_intent_key_raw_data", data.intentOutput.keyRawData);
        setParam("data_output_intent_key_data", data.intentOutput.keyData);
    }

    // returns the first collected param with the given key, or null if none
    private UpdateParam getParam(String key) {
        // Each write scans the whole list, so a build() with every group set does work that grows
        // with the square of the entry count.
        Iterator<UpdateParam> iterator = mParams.iterator();
        while (iterator.hasNext()) {
            UpdateParam targetParam = iterator.next();
            // TextUtils.equals is true for two nulls and does not throw on a null key. A null key
            // therefore matches an existing entry whose key is null.
            if (TextUtils.equals(targetParam.key, key)) {
                return targetParam;
            }
        }
        return null;
    }
}
