/*
 * Checks how UpdateParamBuilder turns settings objects into UpdateParam lists. setParam adds the
 * keys of one object under its own prefix, and enums are encoded either by getValue or by ordinal
 * depending on the type. Any unset enum makes build answer null. addParam entries are kept by
 * later builds, and a list already built sees later changes to its keys.
 */
package com.fendelin.autoid.sdk.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fendelin.autoid.sdk.scan.scanparams.ParamType;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UpdateParamBuilderTest {

    /**
     * Every enum is set so that build succeeds; minLength 4 is the value the last test expects
     * back.
     */
    private static Code128 code128() {
        final Code128 code128 = new Code128();
        code128.minLength = 4;
        code128.type = Code128.DecodeType.GS1_128;
        code128.marginCheck = ClassMarginCheck.STRICT;
        return code128;
    }

    /**
     * Indexes by key, so a duplicate key keeps its last entry; this is why equal sizes at the size
     * check prove the keys are unique.
     */
    private static Map<String, UpdateParam> byKey(List<UpdateParam> params) {
        final Map<String, UpdateParam> map = new HashMap<>();
        for (UpdateParam param : params) {
            map.put(param.key, param);
        }
        return map;
    }

    @Test
    public void partialUpdateHoldsOnlyTheGivenObjectsKeysWithEnumsByOrdinalOrValue() {
        final Datamatrix datamatrix = new Datamatrix();
        datamatrix.gs1type = Datamatrix.GS1Type.GS1;

        final List<UpdateParam> params =
            new UpdateParamBuilder().setParam(datamatrix).setParam(code128()).build();

        final Map<String, UpdateParam> map = byKey(params);
        // 5 Datamatrix keys plus 6 Code128 keys, so adding or dropping a member changes this
        // count.
        assertEquals(5 + 6, params.size());
        assertEquals(params.size(), map.size());
        for (String key : map.keySet()) {
            assertTrue(key, key.startsWith("code_params_datamatrix_") || key.startsWith("code_params_code128_"));
        }
        // Datamatrix.GS1Type is encoded through getValue, while the Code128 enums below go by
        // ordinal.
        assertEquals(Datamatrix.GS1Type.GS1.getValue(), map.get("code_params_datamatrix_gs1_type").intValue);
        assertEquals(Code128.DecodeType.GS1_128.ordinal(), map.get("code_params_code128_type").intValue);
        assertEquals(ClassMarginCheck.STRICT.ordinal(), map.get("code_params_code128_margin_check").intValue);
        // Boolean members are tagged ParamType.BOOLEAN.
        assertEquals(ParamType.BOOLEAN, map.get("code_params_datamatrix_rectangular").type);
    }

    @Test
    public void unsetEnumMakesBuildAnswerNull() {
        final Code128 code128 = code128();
        code128.marginCheck = null;
        // One null enum makes the whole build null, not a shorter list.
        assertNull(new UpdateParamBuilder().setParam(code128).build());
    }

    @Test
    public void addParamAfterBuildReplacesTheValueOfAKey() {
        final UpdateParamBuilder builder = new UpdateParamBuilder().setParam(code128());
        final List<UpdateParam> params = builder.build();
        final int size = params.size();

        // Changing a key that is already built updates the entry inside the list build answered,
        // without adding one.
        builder.addParam("code_params_code128_min_length", 9);

        // The earlier list keeps its size but shows the new value 9, so it is not a copy taken at
        // build time.
        assertEquals(size, params.size());
        assertEquals(9, byKey(params).get("code_params_code128_min_length").intValue);
    }

    @Test
    public void addParamEntriesAreKeptByTheNextBuild() {
        final UpdateParamBuilder builder = new UpdateParamBuilder().addParam("custom_before", 1);
        // The list from this build is dropped; the builder keeps its entries for the next build.
        builder.setParam(code128()).build();
        builder.addParam("custom_after", "text");

        // The next build holds both addParam entries plus the setParam keys.
        final Map<String, UpdateParam> map = byKey(builder.build());
        assertEquals(1, map.get("custom_before").intValue);
        assertEquals("text", map.get("custom_after").stringValue);
        assertEquals(4, map.get("code_params_code128_min_length").intValue);
    }
}
