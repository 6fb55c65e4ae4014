package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/** View binding of layout device_code_scanner. */
public final class DeviceCodeScannerBinding {
    private final LinearLayout root;
    public final DecoratedBarcodeView barcodeView;
    public final ImageView torchButton;
    public final InnerLayoutBinding innerLayout;
    public final LinearLayout messageView;

    private DeviceCodeScannerBinding(LinearLayout root, DecoratedBarcodeView barcodeView, ImageView torchButton, InnerLayoutBinding innerLayout, LinearLayout messageView) {
        this.root = root;
        this.barcodeView = barcodeView;
        this.torchButton = torchButton;
        this.innerLayout = innerLayout;
        this.messageView = messageView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DeviceCodeScannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeviceCodeScannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.device_code_scanner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DeviceCodeScannerBinding bind(View view) {
        return new DeviceCodeScannerBinding((LinearLayout) view,
                view.findViewById(R.id.barcode_view),
                view.findViewById(R.id.torch_button),
                InnerLayoutBinding.bind(view.findViewById(R.id.inner_layout)),
                view.findViewById(R.id.message_view));
    }
}
