/*
 * Drives ScanManager and its util helpers against a ScanService binder that keeps settings in
 * memory, under Robolectric. setUp creates the service and registers its binder with the shadow
 * application, so every bind to that component connects to the same mService the tests can also
 * call directly. Bind callbacks and listener deliveries run only when the main looper is idled,
 * which is why connect and connectedService idle before answering. Most tests write a settings
 * object with setConfig, read it back into a fresh object with getConfig, and check refused keys
 * through getLastSetParamFailedList.
 */
package com.fendelin.autoid.sdk.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.fendelin.autoid.scanservice.ScanService;
import com.fendelin.autoid.scanservice.ScanServiceBinder;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.TuningParams;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;
import com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput;
import com.fendelin.autoid.sdk.scan.util.DeviceInfoUtil;
import com.fendelin.autoid.sdk.scan.util.ScanManagerCheckUtil;
import com.fendelin.autoid.sdk.scan.util.ScanManagerGetUtil;
import com.fendelin.autoid.sdk.scan.util.ScanManagerServiceConnection;
import com.fendelin.autoid.sdk.scan.util.ScanManagerSetUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanManagerTest {

    private Application mApp;
    private ScanServiceBinder mService;

    @Before
    public void setUp() {
        // The same Application is used by ScanManager's bindService and by the shadow
        // registration, so the bind finds the registered binder.
        mApp = RuntimeEnvironment.getApplication();
        // setupService runs onCreate, which builds the binder that onBind then answers; the cast
        // holds because that binder is a ScanServiceBinder.
        mService = (ScanServiceBinder) Robolectric.setupService(ScanService.class).onBind(null);
        register(mService);
    }

    /** The host's part: every bind to the scan service gets this binder. */
    private void register(IBinder binder) {
        // The registration is keyed by package and class name, and calling register again replaces
        // the binder, which aRefusedWriteRestoresTheSavedValuesOnce relies on before it connects.
        shadowOf(mApp).setComponentNameAndServiceForBindService(new ComponentName(
            ScanManagerServiceConnection.SERVICE_PACKAGE, ScanService.class.getName()), binder);
    }

    private static void idle() {
        // The main looper is paused under Robolectric, so queued onServiceConnected callbacks and
        // posted listener calls run only here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ScanManager connect() {
        // createScanManager only starts the bind; without the idle that follows, isEnabled stays
        // false and calls answer NOT_PERMIT.
        final ScanManager scanManager = ScanManager.createScanManager(mApp);
        idle();
        return scanManager;
    }

    private static IScanManagerService connectedService() {
        // initialize starts the bind, and getService has the connected IScanManagerService only
        // after the idle.
        final ScanManagerServiceConnection connection = new ScanManagerServiceConnection();
        connection.initialize();
        idle();
        return connection.getService();
    }

    /**
     * Answers the intValue of the first UpdateParam with the given key. A missing key throws an
     * AssertionError naming it, so the test fails instead of reading 0.
     */
    private static int intValue(List<UpdateParam> params, String key) {
        for (UpdateParam param : params) {
            if (param.key.equals(key)) {
                return param.intValue;
            }
        }
        throw new AssertionError(key);
    }

    @Test
    public void connectsAsynchronouslyAndAnswersNotPermitBefore() {
        // A null context answers null rather than a manager.
        assertNull(ScanManager.createScanManager(null));

        final ScanManager scanManager = ScanManager.createScanManager(mApp);
        // Until the looper runs, the connection has not completed, so every call answers
        // NOT_PERMIT, false or 0.
        assertFalse(scanManager.isEnabled());
        assertEquals(SdkStatus.NOT_PERMIT, scanManager.getConfig(new ScanParams()));
        assertEquals(SdkStatus.NOT_PERMIT, scanManager.setConfig(new CodeType()));
        assertEquals(SdkStatus.NOT_PERMIT, scanManager.startRead());
        assertFalse(scanManager.isReading());
        assertFalse(scanManager.lockScanner());
        assertEquals(0, scanManager.getConfigGroupId());

        idle();
        assertTrue(scanManager.isEnabled());
    }

    @Test
    public void releaseUnlocksTheTriggerAndDisconnects() throws Exception {
        final ScanManager scanManager = connect();
        assertTrue(scanManager.lockScanner());

        // Releasing needs its own idle before the disconnect is visible.
        scanManager.releaseScanManager();
        idle();

        assertFalse(scanManager.isEnabled());
        // The test reads a negative answer from a second unlock as proof that releaseScanManager
        // already unlocked the trigger.
        assertTrue("the trigger was unlocked", mService.unlockTrigger() < 0);
        assertEquals(SdkStatus.NOT_PERMIT, scanManager.startRead());
    }

    @Test
    public void scanParamsAreWrittenAndReadBackAndRefusedValuesWriteNothing() {
        final ScanManager scanManager = connect();
        final ScanParams params = new ScanParams();
        // Filling params from the service first means setConfig sends current values for every
        // member, and only the changed ones differ.
        scanManager.getConfig(params);
        params.trigger.triggerMode = Trigger.TriggerMode.HANDS_FREE;
        params.trigger.scannerTimeout = 10;
        params.target.aimerTarget = Target.AimerTarget.AREA;
        params.target.scanningFormat = "format";
        params.collection.codeCountAccumulate = 3;
        params.decoder.illuminationLed = Decoder.IlluminationLed.PARTIAL;
        assertEquals(SdkStatus.SUCCESS, scanManager.setConfig(params));

        final ScanParams back = new ScanParams();
        assertEquals(SdkStatus.SUCCESS, scanManager.getConfig(back));
        assertEquals(Trigger.TriggerMode.HANDS_FREE, back.trigger.triggerMode);
        assertEquals(10, back.trigger.scannerTimeout);
        assertEquals(Target.AimerTarget.AREA, back.target.aimerTarget);
        assertEquals("format", back.target.scanningFormat);
        assertEquals(3, back.collection.codeCountAccumulate);
        assertEquals(Decoder.IlluminationLed.PARTIAL, back.decoder.illuminationLed);

        // Two members change, but only the timeout is invalid.
        params.trigger.scannerTimeout = -1;
        params.target.scanningFormat = "other";
        // The refusal covers the whole write: only the bad key is listed, yet the read back shows
        // the valid format change was not stored either.
        assertEquals(SdkStatus.INVALID_PARAM, scanManager.setConfig(params));
        assertEquals(Arrays.asList("scan_params_trigger_scanning_timeout"),
            scanManager.getLastSetParamFailedList());
        scanManager.getConfig(back);
        assertEquals(10, back.trigger.scannerTimeout);
        assertEquals("format", back.target.scanningFormat);

        assertEquals(SdkStatus.INVALID_PARAM, scanManager.setConfig((ScanParams) null));
    }

    @Test
    public void codeTypesAreWrittenAndReadBack() {
        final ScanManager scanManager = connect();
        final CodeType codeType = new CodeType();
        codeType.qrCode = true;
        codeType.ocr = true;
        assertEquals(SdkStatus.SUCCESS, scanManager.setConfig(codeType));

        final CodeType back = new CodeType();
        // code39 is set before reading, so its false afterwards shows that getConfig overwrites
        // every flag, not just the true ones.
        back.code39 = true;
        assertEquals(SdkStatus.SUCCESS, scanManager.getConfig(back));
        assertTrue(back.qrCode);
        assertTrue(back.ocr);
        assertFalse(back.code39);
    }

    @Test
    public void symbologySettingsAreWrittenAndReadBackAndANegativeLengthIsRefused() {
        final ScanManager scanManager = connect();
        final Datamatrix datamatrix = new Datamatrix();
        // Each symbology object is filled from the service before one member is changed, so the
        // write carries current values for the rest.
        scanManager.getConfig(datamatrix);
        datamatrix.gs1type = Datamatrix.GS1Type.GS1;
        assertEquals(SdkStatus.SUCCESS, scanManager.setConfig(datamatrix));
        final Datamatrix datamatrixBack = new Datamatrix();
        scanManager.getConfig(datamatrixBack);
        assertEquals(Datamatrix.GS1Type.GS1, datamatrixBack.gs1type);

        final Code128 code128 = new Code128();
        scanManager.getConfig(code128);
        code128.maxLength = 20;
        code128.type = Code128.DecodeType.BOTH;
        code128.marginCheck = ClassMarginCheck.STRICT;
        assertEquals(SdkStatus.SUCCESS, scanManager.setConfig(code128));
        final Code128 code128Back = new Code128();
        scanManager.getConfig(code128Back);
        assertEquals(20, code128Back.maxLength);
        assertEquals(Code128.DecodeType.BOTH, code128Back.type);
        assertEquals(ClassMarginCheck.STRICT, code128Back.marginCheck);

        code128.minLength = -1;
        // A negative minimum length is refused, and only its key is listed.
        assertEquals(SdkStatus.INVALID_PARAM, scanManager.setConfig(code128));
        assertEquals(Arrays.asList("code_params_code128_min_length"), scanManager.getLastSetParamFailedList());

        final Ocr ocr = new Ocr();
        // setDefault gives every nested OCR member a value, enums included, so the whole group can
        // be built and sent without first reading it.
        ocr.setDefault();
        ocr.ocrTarget.substring2Type = Ocr.SubstringType.DATE;
        ocr.ocrDateInput.year.jpnCalendar2.startYear = 2019;
        ocr.ocrDateInput.date.jochuge.ge_date = 25;
        ocr.ocrDetection.confidenceLevel.alertFailureBoundary = 40;
        ocr.ocrDateOutput.separator = Ocr.DateOutputSeparator.SLASH;
        assertEquals(SdkStatus.SUCCESS, scanManager.setConfig(ocr));
        final Ocr ocrBack = new Ocr();
        // ocrBack is a fresh object without setDefault, so getConfig fills the nested groups the
        // asserts walk through.
        assertEquals(SdkStatus.SUCCESS, scanManager.getConfig(ocrBack));
        assertEquals(Ocr.SubstringType.DATE, ocrBack.ocrTarget.substring2Type);
        assertEquals(2019, ocrBack.ocrDateInput.year.jpnCalendar2.startYear);
        assertEquals(25, ocrBack.ocrDateInput.date.jochuge.ge_date);
        assertEquals(40, ocrBack.ocrDetection.confidenceLevel.alertFailureBoundary);
        assertEquals(Ocr.DateOutputSeparator.SLASH, ocrBack.ocrDateOutput.separator);
    }

    @Test
    public void dataFormatAndDataOutputAreWrittenAndReadBack() {
        final ScanManager scanManager = connect();
        final DataFormat format = new DataFormat();
        scanManager.getConfig(format);
        format.trim.trimMode = Trim.TrimMode.FROM_TAIL;
        format.trim.length = 5;
        format.prefix = "<";
        format.characterSetEncoding = DataFormat.Encoding.SHIFT_JIS;
        assertEquals(SdkStatus.SUCCESS, scanManager.setConfig(format));
        final DataFormat formatBack = new DataFormat();
        scanManager.getConfig(formatBack);
        assertEquals(Trim.TrimMode.FROM_TAIL, formatBack.trim.trimMode);
        assertEquals(5, formatBack.trim.length);
        assertEquals("<", formatBack.prefix);
        assertEquals(DataFormat.Encoding.SHIFT_JIS, formatBack.characterSetEncoding);

        final DataOutput output = new DataOutput();
        scanManager.getConfig(output);
        output.keyStrokeOutput.enabled = true;
        output.collection.separator = Collection.CodeSeparator.ANY_CHARACTER;
        output.collection.anyCharacter = ";";
        output.intentOutput.deliveryType = IntentOutput.DeliveryType.START_SERVICE;
        output.intentOutput.action = "com.example.SCAN";
        assertEquals(SdkStatus.SUCCESS, scanManager.setConfig(output));
        final DataOutput outputBack = new DataOutput();
        scanManager.getConfig(outputBack);
        assertTrue(outputBack.keyStrokeOutput.enabled);
        assertEquals(Collection.CodeSeparator.ANY_CHARACTER, outputBack.collection.separator);
        assertEquals(";", outputBack.collection.anyCharacter);
        assertEquals(IntentOutput.DeliveryType.START_SERVICE, outputBack.intentOutput.deliveryType);
        assertEquals("com.example.SCAN", outputBack.intentOutput.action);
    }

    @Test
    public void userFeedbackIsWrittenAndReadBack() {
        final ScanManager scanManager = connect();
        final UserFeedback feedback = new UserFeedback();
        scanManager.getConfig(feedback);
        feedback.success.image.distance = ImageOutput.Distance.FAR;
        feedback.success.sound = FeedbackParams.SoundType.BEEP;
        feedback.error.pattern.repeatCount = 3;
        feedback.dataSend.led = FeedbackParams.Led.BLUE;
        assertEquals(SdkStatus.SUCCESS, scanManager.setConfig(feedback));

        final UserFeedback back = new UserFeedback();
        assertEquals(SdkStatus.SUCCESS, scanManager.getConfig(back));
        assertEquals(ImageOutput.Distance.FAR, back.success.image.distance);
        assertEquals(FeedbackParams.SoundType.BEEP, back.success.sound);
        assertEquals(3, back.error.pattern.repeatCount);
        assertEquals(FeedbackParams.Led.BLUE, back.dataSend.led);

        // getConfig into a null target answers INVALID_PARAM.
        assertEquals(SdkStatus.INVALID_PARAM, scanManager.getConfig((UserFeedback) null));
    }

    @Test
    public void tuningIsReadButNotWritten() {
        final ScanManager scanManager = connect();
        final TuningParams tuning = new TuningParams();
        // isTuned is set true before reading, so its false afterwards shows getConfig wrote the
        // service's value; setConfig then refuses tuning outright.
        tuning.isTuned = true;
        assertEquals(SdkStatus.SUCCESS, scanManager.getConfig(tuning));
        assertFalse(tuning.isTuned);
        assertEquals(SdkStatus.INVALID_PARAM, scanManager.setConfig(tuning));
    }

    @Test
    public void aRefusedWriteRestoresTheSavedValuesOnce() {
        final List<List<UpdateParam>> writes = new ArrayList<>();
        // Registered before connect, so the manager binds to this binder, which records each list
        // passed to setParams and refuses every write.
        register(new ScanServiceBinder(mApp) {
            @Override
            public int setParams(List<UpdateParam> params) {
                writes.add(params);
                return SdkStatus.INVALID_PARAM.getValue();
            }
        });
        final ScanManager scanManager = connect();
        final ScanParams params = new ScanParams();
        scanManager.getConfig(params);
        // getConfig read a timeout of 0, which is the value the restore write sends back.
        params.trigger.scannerTimeout = 10;

        // Trace: the first write carries 10 and is refused, then the manager writes the saved
        // values, carrying 0, which gives two recorded writes.
        assertEquals(SdkStatus.INVALID_PARAM, scanManager.setConfig(params));
        assertEquals(2, writes.size());
        assertEquals(10, intValue(writes.get(0), "scan_params_trigger_scanning_timeout"));
        assertEquals(0, intValue(writes.get(1), "scan_params_trigger_scanning_timeout"));

        // The next write may be restored again.
        scanManager.setConfig(params);
        // Two more writes, the refused one and its restore, bring the count from 2 to 4.
        assertEquals(4, writes.size());
    }

    @Test
    public void aWriteThatFailsToReachTheServiceIsNoSuccess() {
        // ScanManagerSetUtil is used on its own with a hand-built service whose beginEdit and
        // endEdit succeed.
        final ScanManagerSetUtil setUtil = new ScanManagerSetUtil();
        setUtil.setService(new IScanManagerService.Default() {
            @Override
            public boolean beginEdit() {
                return true;
            }

            @Override
            public boolean endEdit() {
                return true;
            }

            @Override
            public int setParams(List<UpdateParam> params) throws RemoteException {
                throw new RemoteException("service gone");
            }
        });

        // With setParams throwing RemoteException, setConfigs answers INVALID_PARAM instead of
        // throwing or reporting success.
        assertEquals(SdkStatus.INVALID_PARAM, setUtil.setConfigs(new ArrayList<>()));
    }

    @Test
    public void listenersReceiveReadsOnTheMainLooper() {
        final ScanManager scanManager = connect();
        final List<DecodeResult> received = new ArrayList<>();
        // The same listener instance is added twice, and the second add answers ALREADY_EXIST.
        final ScanManager.DataListener listener = received::add;
        assertEquals(SdkStatus.SUCCESS, scanManager.addDataListener(listener));
        assertEquals(SdkStatus.ALREADY_EXIST, scanManager.addDataListener(listener));

        // Each string is "type=data"; the asserts show it split into the code type and the data of
        // one DecodeResult holding both codes.
        mService.presentCodes("QRCODE=hello", "CODE128=4901234567894");
        assertEquals(SdkStatus.SUCCESS, scanManager.startRead());
        // Results are posted to the main looper, so nothing has arrived before idle.
        assertTrue(received.isEmpty());
        idle();
        assertEquals(1, received.size());
        final DecodeResult result = received.get(0);
        assertEquals(DecodeResult.Result.SUCCESS, result.getResult());
        assertEquals(Arrays.asList("QRCODE", "CODE128"), result.getCodeTypeList());
        assertEquals(Arrays.asList("hello", "4901234567894"), result.getDataList());
        // getRawData answers the first code's bytes, here the UTF-8 bytes of "hello".
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), result.getRawData());
        // Reading ends once a result has been delivered.
        assertFalse(scanManager.isReading());

        scanManager.startRead();
        assertTrue(scanManager.isReading());
        scanManager.stopRead();
        idle();
        // stopRead delivers a CANCELED result to listeners, after the idle.
        assertEquals(DecodeResult.Result.CANCELED, received.get(1).getResult());
        assertFalse(scanManager.isReading());

        assertEquals(SdkStatus.SUCCESS, scanManager.removeDataListener(listener));
        // Removing a listener that is no longer registered answers INVALID_PARAM.
        assertEquals(SdkStatus.INVALID_PARAM, scanManager.removeDataListener(listener));
        scanManager.startRead();
        mService.presentCodes("QRCODE=again");
        idle();
        // With the listener removed, the new read reaches nobody and the count stays at 2.
        assertEquals(2, received.size());
    }

    @Test
    public void theTriggerLockIsOneFlag() {
        final ScanManager scanManager = connect();
        assertTrue(scanManager.lockScanner());
        assertTrue(scanManager.unlockScanner());
        // One lock is undone by one unlock, and a second unlock answers false.
        assertFalse(scanManager.unlockScanner());
    }

    @Test
    public void configGroupsSwitchTheSettingsRead() {
        final ScanManager scanManager = connect();
        // Settings written after this go to group 1 only.
        assertEquals(SdkStatus.SUCCESS, scanManager.changeConfigGroupId(1));
        assertEquals(1, scanManager.getConfigGroupId());
        final CodeType codeType = new CodeType();
        codeType.qrCode = true;
        scanManager.setConfig(codeType);

        scanManager.changeConfigGroupId(0);
        scanManager.getConfig(codeType);
        // Group 0 never had qrCode set, and reusing codeType shows getConfig overwrote the true
        // left in it.
        assertFalse(codeType.qrCode);
        scanManager.changeConfigGroupId(1);
        scanManager.getConfig(codeType);
        assertTrue(codeType.qrCode);

        // The group count itself is out of range; the refused key is listed and the current group
        // stays 1.
        assertEquals(SdkStatus.INVALID_PARAM, scanManager.changeConfigGroupId(ScanServiceBinder.CONFIG_GROUP_COUNT));
        assertEquals(Arrays.asList("scan_setting_config_group_id"), scanManager.getLastSetParamFailedList());
        assertEquals(1, scanManager.getConfigGroupId());
    }

    @Test
    public void clearCollectedCodesEmptiesTheServicesCodes() {
        final ScanManager scanManager = connect();
        scanManager.startRead();
        mService.presentCodes("QRCODE=hello");
        // Codes presented while reading are collected by the service.
        assertEquals(1, mService.getCollectedCodes().size());

        assertEquals(SdkStatus.SUCCESS, scanManager.clearCollectedCodes());
        assertTrue(mService.getCollectedCodes().isEmpty());
    }

    @Test
    public void sentDataReachesTheServiceAndNullIsRefused() {
        final ScanManager scanManager = connect();
        assertEquals(SdkStatus.SUCCESS, scanManager.sendData("abc", 0, 0));
        assertEquals(SdkStatus.SUCCESS, scanManager.sendDataWithEditorAction("def"));
        // Both send paths record into one list, in call order.
        assertEquals(Arrays.asList("abc", "def"), mService.getSentData());

        // Null text is refused on both send paths.
        assertEquals(SdkStatus.INVALID_PARAM, scanManager.sendData(null, 0, 0));
        assertEquals(SdkStatus.INVALID_PARAM, scanManager.sendDataWithEditorAction(null));
    }

    @Test
    public void deviceInfoAnswersTheDevicesSerialAndModel() {
        // ShadowBuild sets the values Build reports for this test, and DeviceInfoUtil must answer
        // exactly those.
        ShadowBuild.setSerial("SN-0001");
        ShadowBuild.setModel("HANDHELD-1");
        final DeviceInfoUtil deviceInfo = new DeviceInfoUtil();
        deviceInfo.setService(connectedService());

        assertEquals("SN-0001", deviceInfo.getSerial());
        assertEquals("HANDHELD-1", deviceInfo.getModel());
    }

    @Test
    public void theOcrLicenceIsOffAndAFailedBeginEditThrows() throws Exception {
        final ScanManagerGetUtil getUtil = new ScanManagerGetUtil();
        getUtil.setService(connectedService());
        assertFalse(getUtil.isEnabledOcrLicence());

        // An edit opened directly on the service and left open makes the licence query throw.
        mService.beginEdit();
        assertThrows(Exception.class, getUtil::isEnabledOcrLicence);
    }

    @Test
    public void checkParamsNamesTheRefusedKeys() {
        final ScanManagerCheckUtil checkUtil = new ScanManagerCheckUtil();
        checkUtil.setService(connectedService());

        final List<String> refused = checkUtil.checkParams(Arrays.asList(
            new UpdateParam("scan_params_trigger_scanning_timeout", -1),
            new UpdateParam("data_format_prefix", "<"),
            new UpdateParam("scan_setting_config_group_id", ScanServiceBinder.CONFIG_GROUP_COUNT)));

        // Only the refused keys come back, in input order; the valid prefix is absent.
        assertEquals(Arrays.asList("scan_params_trigger_scanning_timeout", "scan_setting_config_group_id"), refused);
    }

    @Test
    public void aStoredValueOutsideAnEnumReadsAsItsFirstConstant() throws Exception {
        // Values written straight to the service skip ScanManager's checks, so out-of-range enum
        // values get stored; connect comes after the write.
        mService.beginEdit();
        mService.setParams(Arrays.asList(
            new UpdateParam("scan_params_decoder_camera_type", 99),
            new UpdateParam("scan_params_trigger_trigger_mode", 5)));
        mService.endEdit();
        final ScanManager scanManager = connect();

        final ScanParams params = new ScanParams();
        scanManager.getConfig(params);
        // Stored values outside an enum's range read back as its first constant, here SCAN_CAMERA
        // and NORMAL.
        assertEquals(Decoder.CameraType.SCAN_CAMERA, params.decoder.cameraType);
        assertEquals(Trigger.TriggerMode.NORMAL, params.trigger.triggerMode);
    }
}
