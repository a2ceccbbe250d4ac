/*
 * Checks that UpdateParam survives a Parcel round trip with its key, each value field and its
 * ParamType, including a null type.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateParamTest {

    private static UpdateParam parcelRoundTrip(UpdateParam param) {
        final Parcel parcel = Parcel.obtain();
        param.writeToParcel(parcel, 0);
        // Rewinds to the start so that CREATOR reads what was just written.
        parcel.setDataPosition(0);
        final UpdateParam back = UpdateParam.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    @Test
    public void parcelRoundTripKeepsKeyValuesAndType() {
        // The int constructor sets type INT; the string and bool values are set by hand to show
        // that every value field is written whatever the type.
        final UpdateParam param = new UpdateParam("scan_params_trigger_scanning_timeout", 25);
        param.stringValue = "text";
        param.boolValue = true;

        final UpdateParam back = parcelRoundTrip(param);

        assertEquals("scan_params_trigger_scanning_timeout", back.key);
        assertEquals(25, back.intValue);
        assertEquals("text", back.stringValue);
        assertEquals(true, back.boolValue);
        assertEquals(ParamType.INT, back.type);

        param.type = null;
        assertNull(parcelRoundTrip(param).type);

        // A delta of 0 requires exact equality, which 1.5 can meet because it is exactly
        // representable as a float.
        assertEquals(1.5f, parcelRoundTrip(new UpdateParam("float_key", 1.5f)).floatValue, 0f);
    }
}
