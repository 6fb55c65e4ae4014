package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout alert_details. */
public final class AlertDetailsBinding {
    private final LinearLayout root;
    public final View chips;
    public final TextView alertTitle;
    public final View alertDetails;
    public final View alertDetailsHeader;
    public final TextView subscriptionIdText;

    private AlertDetailsBinding(LinearLayout root, View chips, TextView alertTitle, View alertDetails, View alertDetailsHeader, TextView subscriptionIdText) {
        this.root = root;
        this.chips = chips;
        this.alertTitle = alertTitle;
        this.alertDetails = alertDetails;
        this.alertDetailsHeader = alertDetailsHeader;
        this.subscriptionIdText = subscriptionIdText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AlertDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlertDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.alert_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AlertDetailsBinding bind(View view) {
        return new AlertDetailsBinding((LinearLayout) view,
                view.findViewById(R.id.chips),
                view.findViewById(R.id.alert_title),
                view.findViewById(R.id.alert_details),
                view.findViewById(R.id.alert_details_header),
                view.findViewById(R.id.subscription_id_text));
    }
}
