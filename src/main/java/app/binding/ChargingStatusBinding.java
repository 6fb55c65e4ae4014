package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.widget.LocoProgressBar;

/** View binding of layout charging_status. */
public final class ChargingStatusBinding {
    private final LinearLayout root;
    public final LocoProgressBar loadingIndicator;
    public final TextView statusText;
    public final MaterialButton actionButton;
    public final TextView detailText;
    public final LocoImageView restrictChargingIv;
    public final TextView titleText;

    private ChargingStatusBinding(LinearLayout root, LocoProgressBar loadingIndicator, TextView statusText, MaterialButton actionButton, TextView detailText, LocoImageView restrictChargingIv, TextView titleText) {
        this.root = root;
        this.loadingIndicator = loadingIndicator;
        this.statusText = statusText;
        this.actionButton = actionButton;
        this.detailText = detailText;
        this.restrictChargingIv = restrictChargingIv;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ChargingStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChargingStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.charging_status, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChargingStatusBinding bind(View view) {
        return new ChargingStatusBinding((LinearLayout) view,
                view.findViewById(R.id.loading_indicator),
                view.findViewById(R.id.status_text),
                view.findViewById(R.id.action_button),
                view.findViewById(R.id.detail_text),
                view.findViewById(R.id.restrict_charging_iv),
                view.findViewById(R.id.title_text));
    }
}
