/*
 * Checks DecodeResult under Robolectric. Writing it to a Parcel and reading it back through
 * CREATOR must keep the result code and each code's type, text and raw bytes in order. Asking for
 * an index outside the code list, or building with a null list, must answer empty values rather
 * than fail.
 */
package com.fendelin.autoid.sdk.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DecodeResultTest {

    private static DecodeResult parcelRoundTrip(DecodeResult result) {
        final Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start, because the write left the position at the end and
        // createFromParcel reads from the current position; the parcel is recycled only after back
        // has been read out of it.
        parcel.setDataPosition(0);
        final DecodeResult back = DecodeResult.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    @Test
    public void parcelRoundTripKeepsResultAndEachCode() {
        final ArrayList<DecodeData> codes = new ArrayList<>();
        codes.add(new DecodeData("QRCODE", "hello".getBytes(StandardCharsets.UTF_8), "hello"));
        codes.add(new DecodeData("CODE128", new byte[] {1, 2, 3}, "123"));

        final DecodeResult back = parcelRoundTrip(new DecodeResult(DecodeResult.Result.SUCCESS, codes));

        assertEquals(DecodeResult.Result.SUCCESS, back.getResult());
        // The list getters answer one entry per DecodeData, in the order the codes were added.
        assertEquals(Arrays.asList("QRCODE", "CODE128"), back.getCodeTypeList());
        assertEquals(Arrays.asList("hello", "123"), back.getDataList());
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), back.getRawDataList().get(0));
        assertArrayEquals(new byte[] {1, 2, 3}, back.getRawDataList().get(1));
    }

    @Test
    public void missingIndexAnswersTheEmptyPlaceholder() {
        final ArrayList<DecodeData> codes = new ArrayList<>();
        codes.add(new DecodeData("QRCODE", new byte[] {1}, "a"));
        final DecodeResult result = new DecodeResult(DecodeResult.Result.SUCCESS, codes);

        // With a single code, only index 0 is valid, so -1 and 1 probe the range just below and
        // just above it.
        for (int index : new int[] {-1, 1}) {
            assertEquals("", result.getDecodeData(index).getCodeType());
            assertEquals("", result.getDecodeData(index).getData());
            assertEquals(0, result.getDecodeData(index).getRawData().length);
        }
        // A null code list is accepted; getData then answers "" and getDataList an empty list.
        final DecodeResult empty = new DecodeResult(DecodeResult.Result.CANCELED, null);
        assertEquals("", empty.getData());
        assertEquals(0, empty.getDataList().size());
    }
}
