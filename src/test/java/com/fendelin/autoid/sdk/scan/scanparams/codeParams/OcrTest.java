/*
 * Checks that Ocr.setDefault resets the nested groups by writing into the existing objects rather
 * than replacing them, so references taken earlier see the defaults. Afterwards every member has a
 * value, so the builder can produce the whole group.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.fendelin.autoid.sdk.scan.UpdateParamBuilder;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OcrTest {

    @Test
    public void setDefaultResetsTheNestedGroupsInPlace() {
        final Ocr ocr = new Ocr();
        ocr.setDefault();
        final OcrDateInput dateInput = ocr.ocrDateInput;
        final OcrDetection detection = ocr.ocrDetection;
        // The defaults are captured after the first setDefault and then raised by one, so the
        // reset can be seen.
        final int geDate = dateInput.date.jochuge.ge_date;
        final int boundary = detection.confidenceLevel.successAlertBoundary;
        dateInput.date.jochuge.ge_date = geDate + 1;
        detection.confidenceLevel.successAlertBoundary = boundary + 1;
        ocr.ocrTarget.substring1Type = Ocr.SubstringType.DATE;
        // A nulled enum checks that setDefault refills enums as well as numbers.
        ocr.ocrDateOutput.separator = null;

        ocr.setDefault();

        // Same instances, not equal copies: the groups were reset in place.
        assertSame(dateInput, ocr.ocrDateInput);
        assertSame(detection, ocr.ocrDetection);
        assertEquals(geDate, dateInput.date.jochuge.ge_date);
        assertEquals(boundary, detection.confidenceLevel.successAlertBoundary);
        assertEquals(Ocr.SubstringType.GENERAL_STRING, ocr.ocrTarget.substring1Type);
        // Every member is set again, so the whole group can be sent.
        assertNotNull(new UpdateParamBuilder().setParam(ocr).build());
    }
}
