package com.ixlevio.common.deviceScanner;

import kotlin.collections.ArraysKt;

import org.greenrobot.eventbus.EventBus;

import com.journeyapps.barcodescanner.BarcodeResult;

import events.BarcodeEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * A custom [CaptureManager] class to handle barcode scanning and lifecycle events.
 * @property activity The activity where barcode scanning is performed.
 * @property barcodeView The decorated barcode view for barcode scanning.
 */
public final class ScanCodeCaptureManager extends CaptureManager implements LifecycleObserver {
    private FragmentActivity activity;
    private DecoratedBarcodeView barcodeView;

    /**
     * Constructor for the [ScanCodeCaptureManager] class.
     * @param activity The activity where barcode scanning is performed.
     * @param barcodeView The decorated barcode view for barcode scanning.
     */
    public ScanCodeCaptureManager(FragmentActivity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
        this.activity = activity;
        this.barcodeView =  barcodeView;

    }

    /**
     * Handles the barcode result by notifying the EventBus with a [BarcodeEvent].
     */
    @Override
    protected void returnResult(BarcodeResult result) {
        EventBus.getDefault().post(new BarcodeEvent("notify_barcode_capture_success", result));
    }

    /**
     * Handles the capture timeout event by notifying the EventBus with a [BarcodeEvent].
     */
    @Override
    protected void returnResultTimeout() {
        // The inherited behaviour runs first, then subscribers hear of the timeout.
        super.returnResultTimeout();
        EventBus.getDefault().post(new BarcodeEvent("notify_barcode_capture_timeout"));
    }

    /**
     * Lifecycle event handler to clean up resources on destroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onLifecycleDestroy() {
        // Once these are cleared, a later permission grant returns without resuming the view or
        // posting any event.
        activity = null;
        barcodeView = null;
    }

    /**
     * Handles the result of permission request.
     * @param requestCode The request code.
     * @param permissions The requested permissions.
     * @param grantResults The result of the permission request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored without posting anything.
        if (requestCode == getCameraPermissionReqCode()) {
            // A null or empty result array, as Android delivers for an interrupted request, is
            // treated as a denial.
            if (grantResults != null && grantResults.length != 0) {
                Integer first = ArraysKt.firstOrNull(grantResults);
                // 0 is PackageManager.PERMISSION_GRANTED; only the first entry is checked.
                if (first != null && first == 0) {
                    if (barcodeView != null) {
                        barcodeView.resume();
                    }
                    // Returns even when barcodeView is null, so a grant never posts the denied
                    // event.
                    return;
                }
            }
            EventBus.getDefault().post(new BarcodeEvent("notify_camera_permission_denied"));
        }
    }
}
