package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout chips_databinding. */
public final class ChipsBinding {
    private final LinearLayout root;
    public final View chips;
    public final TextView alertTitle;
    public final View alertDetails;
    public final View alertDetailsHeader;
    public final TextView subscriptionIdText;

    private ChipsBinding(LinearLayout root, View chips, TextView alertTitle, View alertDetails, View alertDetailsHeader, TextView subscriptionIdText) {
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

    public static ChipsBinding bind(View view) {
        return new ChipsBinding((LinearLayout) view,
                view.findViewById(R.id.chips),
                view.findViewById(R.id.alert_title),
                view.findViewById(R.id.alert_details),
                view.findViewById(R.id.alert_details_header),
                view.findViewById(R.id.subscription_id_text));
    }
}
