package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoMultiStateButton;

/** View binding of layout vehicle_mobilize. */
public final class VehicleMobilizeBinding {
    private final LinearLayout root;
    public final TextView titleText;
    public final TextView descriptionText;
    public final LocoMultiStateButton actionButton;
    public final ProgressBar progressView;
    public final TextView vehicleNumberText;
    public final TextView footerText;
    public final LinearLayout logsView;
    public final ComposeView composeView;

    private VehicleMobilizeBinding(LinearLayout root, TextView titleText, TextView descriptionText, LocoMultiStateButton actionButton, ProgressBar progressView, TextView vehicleNumberText, TextView footerText, LinearLayout logsView, ComposeView composeView) {
        this.root = root;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.progressView = progressView;
        this.vehicleNumberText = vehicleNumberText;
        this.footerText = footerText;
        this.logsView = logsView;
        this.composeView = composeView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehicleMobilizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehicleMobilizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vehicle_mobilize, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VehicleMobilizeBinding bind(View view) {
        return new VehicleMobilizeBinding((LinearLayout) view,
                view.findViewById(R.id.title_text),
                view.findViewById(R.id.description_text),
                view.findViewById(R.id.action_button),
                view.findViewById(R.id.progress_view),
                view.findViewById(R.id.vehicle_number_text),
                view.findViewById(R.id.footer_text),
                view.findViewById(R.id.logs_view),
                view.findViewById(R.id.compose_view));
    }
}
