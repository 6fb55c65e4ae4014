package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;

/** View binding of layout performance_item_app_binding. */
public final class PerformanceItemBinding {
    private final LinearLayout root;
    public final ComposeView composeView;
    public final TextView vehicleNumberText;
    public final TextView mileageText;

    private PerformanceItemBinding(LinearLayout root, ComposeView composeView, TextView vehicleNumberText, TextView mileageText) {
        this.root = root;
        this.composeView = composeView;
        this.vehicleNumberText = vehicleNumberText;
        this.mileageText = mileageText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PerformanceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PerformanceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.performance_item_app_binding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PerformanceItemBinding bind(View view) {
        return new PerformanceItemBinding((LinearLayout) view,
                view.findViewById(R.id.compose_view),
                view.findViewById(R.id.vehicle_number_text),
                view.findViewById(R.id.mileage_text));
    }
}
