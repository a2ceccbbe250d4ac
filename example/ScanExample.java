/*
 * An app reading codes through the scan SDK, run under Robolectric with the stand-in scan
 * service from stubs/ in place of the device's:
 *
 *   mvn -B -q test -Dtest=ScanExample -Dscan.codes="QRCODE=hello,CODE128=4901234567894"
 */

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.fendelin.autoid.scanservice.ScanService;
import com.fendelin.autoid.scanservice.ScanServiceBinder;
import com.fendelin.autoid.sdk.scan.DecodeResult;
import com.fendelin.autoid.sdk.scan.ScanManager;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.util.ScanManagerServiceConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanExample {

    @Test
    public void run() {
        // The host's part: start the scan service and let Robolectric bind the SDK to it.
        final Application app = RuntimeEnvironment.getApplication();
        final ScanService service = Robolectric.setupService(ScanService.class);
        final ScanServiceBinder scanner = (ScanServiceBinder) service.onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(
            ScanManagerServiceConnection.SERVICE_PACKAGE, ScanService.class.getName()), scanner);

        // The app's part.
        final ScanManager scanManager = ScanManager.createScanManager(app);
        // Binding is asynchronous: the connection callback runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("connected to the scan service: " + scanManager.isEnabled());

        final CodeType codeType = new CodeType();
        scanManager.getConfig(codeType);
        codeType.qrCode = true;
        codeType.code128 = true;
        codeType.upcEanJan = true;
        System.out.println("code types QR, Code128, UPC/EAN/JAN on: " + scanManager.setConfig(codeType));

        final ScanParams params = new ScanParams();
        scanManager.getConfig(params);
        params.trigger.scannerTimeout = 10;
        System.out.println("scanning timeout set to 10: " + scanManager.setConfig(params));
        final ScanParams readBack = new ScanParams();
        scanManager.getConfig(readBack);
        System.out.println("scanning timeout read back: " + readBack.trigger.scannerTimeout);

        final List<DecodeResult> received = new ArrayList<>();
        scanManager.addDataListener(new ScanManager.DataListener() {
            @Override
            public void onDataReceived(DecodeResult data) {
                received.add(data);
                System.out.println("received " + data.getResult());
                for (int i = 0; i < data.getDataList().size(); i++) {
                    System.out.println("  " + data.getCodeTypeList().get(i) + ": " + data.getDataList().get(i));
                }
            }
        });
        System.out.println("read started: " + scanManager.startRead());

        // The user holds the codes given on the command line before the scanner.
        scanner.presentCodes(System.getProperty("scan.codes", "QRCODE=hello,CODE128=4901234567894").split(","));
        shadowOf(Looper.getMainLooper()).idle();

        if (!received.isEmpty()) {
            final String first = received.get(0).getData();
            System.out.println("sent \"" + first + "\": " + scanManager.sendData(first, 0, 0));
        }
        scanManager.releaseScanManager();
        System.out.println("released, enabled: " + scanManager.isEnabled());
    }
}
