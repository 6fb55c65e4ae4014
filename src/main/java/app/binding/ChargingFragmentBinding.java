package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;

/** View binding of layout charging_fragment. */
public final class ChargingFragmentBinding {
    private final LinearLayout root;
    public final ComposeView composeView;
    public final TextView vehicleNumberText;
    public final View historyButton;
    public final ChargingStatusBinding chargingStatus;
    public final ChargingStatusBinding dischargingStatus;

    private ChargingFragmentBinding(LinearLayout root, ComposeView composeView, TextView vehicleNumberText, View historyButton, ChargingStatusBinding chargingStatus, ChargingStatusBinding dischargingStatus) {
        this.root = root;
        this.composeView = composeView;
        this.vehicleNumberText = vehicleNumberText;
        this.historyButton = historyButton;
        this.chargingStatus = chargingStatus;
        this.dischargingStatus = dischargingStatus;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ChargingFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChargingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.charging_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChargingFragmentBinding bind(View view) {
        return new ChargingFragmentBinding((LinearLayout) view,
                view.findViewById(R.id.compose_view),
                view.findViewById(R.id.vehicle_number_text),
                view.findViewById(R.id.history_button),
                ChargingStatusBinding.bind(view.findViewById(R.id.charging_status)),
                ChargingStatusBinding.bind(view.findViewById(R.id.discharging_status)));
    }
}
