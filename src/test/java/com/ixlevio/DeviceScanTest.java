package com.ixlevio;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixlevio.common.deviceScanner.DeviceCodeScannerFragment;
import com.ixlevio.device.DeviceNavigationActivity;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import java.lang.reflect.Field;
import java.util.HashMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The device-code scanner opened from the devices tab: a code read from an image (decoded by zxing) is looked
 * up on the backend; an unknown code turns the scanner back on with its message, a known one keeps it paused.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceScanTest extends TestBackend.SignedIn {
    @Before
    public void startApp() throws Exception {
        // the beep the scanner plays on a read: the host's media player needs to be told the sound's length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    public void scannedCodeIsLookedUpOnTheBackend() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceNavigationActivity.class)
                .putExtra("entry_source", "source_scanner");
        DeviceNavigationActivity activity = Robolectric.buildActivity(DeviceNavigationActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getFragments().get(0);
        assertEquals(DeviceCodeScannerFragment.class, shown.getClass());
        DecoratedBarcodeView camera = activity.findViewById(R.id.barcode_view);
        View message = activity.findViewById(R.id.message_view);
        View progress = activity.findViewById(R.id.inner_layout).findViewById(R.id.container);

        assertEquals(View.GONE, message.getVisibility());
        scan(camera, "NO-SUCH-CODE");
        StartTest.waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, progress.getVisibility());

        scan(camera, "PT10-0003");
        StartTest.waitFor(() -> progress.getVisibility() == View.VISIBLE);
        // the backend knows this one: the scanner is not turned back on
        for (int i = 0; i < 5; i++) StartTest.waitFor(() -> true);
        assertEquals(View.VISIBLE, progress.getVisibility());
    }

    /** What the camera's decoder thread does with a frame: decode it with zxing, hand the result to the view. */
    private static void scan(DecoratedBarcodeView camera, String code) throws Exception {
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
