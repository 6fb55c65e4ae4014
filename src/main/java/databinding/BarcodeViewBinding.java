package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout barcode_view_databinding. */
public final class BarcodeViewBinding {
    private final LinearLayout root;
    public final View h;
    public final View i;
    public final TextView statusView;
    public final TextView setStatusText;

    private BarcodeViewBinding(LinearLayout root, View h, View i, TextView statusView, TextView setStatusText) {
        this.root = root;
        this.h = h;
        this.i = i;
        this.statusView = statusView;
        this.setStatusText = setStatusText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BarcodeViewBinding bind(View view) {
        return new BarcodeViewBinding((LinearLayout) view,
                view.findViewById(R.id.h),
                view.findViewById(R.id.i),
                view.findViewById(R.id.status_view),
                view.findViewById(R.id.set_status_text));
    }
}
