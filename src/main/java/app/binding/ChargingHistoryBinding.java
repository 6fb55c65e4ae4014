package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;

/** View binding of layout charging_history. */
public final class ChargingHistoryBinding {
    private final LinearLayout root;
    public final TextView durationText;
    public final TextView socText;
    public final TextView locationText;
    public final TextView dateText;
    public final TextView statusText;
    public final ComposeView composeView;

    private ChargingHistoryBinding(LinearLayout root, TextView durationText, TextView socText, TextView locationText, TextView dateText, TextView statusText, ComposeView composeView) {
        this.root = root;
        this.durationText = durationText;
        this.socText = socText;
        this.locationText = locationText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.composeView = composeView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ChargingHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChargingHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.charging_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChargingHistoryBinding bind(View view) {
        return new ChargingHistoryBinding((LinearLayout) view,
                view.findViewById(R.id.duration_text),
                view.findViewById(R.id.soc_text),
                view.findViewById(R.id.location_text),
                view.findViewById(R.id.date_text),
                view.findViewById(R.id.status_text),
                view.findViewById(R.id.compose_view));
    }
}
