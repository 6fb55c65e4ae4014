package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Message;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixlevio.device.DeviceNavigationActivity;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The devices tab (More, Devices): its assigned / unassigned counts, and its "Add device" scanner. A code read from an
 * image (decoded by zxing) is looked up on the backend: an unknown code turns the scanner back on with its message, a
 * known one leads on to the vehicle the device goes in; once assigned, the list shows it on that vehicle.
 */
public class DeviceScanTest extends UserWalk {
    @Test
    public void aScannedDeviceIsAssignedToTheVehicleChosen() throws Exception {
        // the beep the scanner plays on a read: the host's media player needs to be told the sound's length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        openFromMore("Devices");
        assertTrue(screen(), waitUntil(() -> counts().equals(List.of("Assigned", "2", "Unassigned", "1"))));
        click(R.id.scan_button);
        assertTrue(screen(), waitUntil(() -> top() instanceof DeviceNavigationActivity && view(R.id.barcode_view) != null));

        scan((DecoratedBarcodeView) view(R.id.barcode_view), "NO-SUCH-CODE");
        assertTrue(screen(), waitFor("This code was not recognised. Scan the device again."));
        scan((DecoratedBarcodeView) view(R.id.barcode_view), "PT10-0003");
        assertTrue(screen(), waitFor("Select vehicle"));
        click("TN09CD7788");
        click("Assign device");

        // back on the devices tab, which has reloaded: the device on its vehicle
        assertTrue(screen(), waitUntil(() -> counts().equals(List.of("Assigned", "3", "Unassigned", "0"))));
        JsonObject vehicle = server.collection("vehicles").stream().filter(v -> "TN09CD7788".equals(v.get("number").getAsString())).findFirst().get();
        assertEquals(vehicle.get("id").getAsLong(), server.collection("devices").get(2).get("vehicle_id").getAsLong());
        List<String> rows = HomeTest.texts(view(R.id.swipe_refresh_layout));
        int row = rows.indexOf("PT10-0003");
        assertEquals(rows.toString(), List.of("PT10-0003", "Vehicle", "TN09CD7788"), rows.subList(row, row + 3));
    }

    private List<String> counts() {
        return HomeTest.texts(view(R.id.filter_container));
    }

    /** What the camera's decoder thread does with a frame: decode it with zxing, hand the result to the view. */
    static void scan(DecoratedBarcodeView camera, String code) throws Exception {
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) pixels[y * 200 + x] = qr.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        Result read = new DefaultDecoderFactory().createDecoder(new HashMap<>()).decode(new RGBLuminanceSource(200, 200, pixels));
        assertEquals(code, read.getText());
        Field handler = BarcodeView.class.getDeclaredField("resultHandler");
        handler.setAccessible(true);
        Message.obtain((Handler) handler.get(camera.getBarcodeView()), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(read, null)).sendToTarget();
    }
}
