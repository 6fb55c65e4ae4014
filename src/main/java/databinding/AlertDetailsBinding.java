package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.binding.ChipGroupBinding;
import com.ixlevio.R;

/** View binding of layout alert_details. */
public final class AlertDetailsBinding {
    private final LinearLayout root;
    public final TextView alertTitle;
    public final TextView alertDetailsHeader;
    public final TextView alertDetails;
    public final TextView subscriptionIdText;
    public final ChipGroupBinding chips;
    public final Button editButton;
    public final Button closeButton;

    private AlertDetailsBinding(LinearLayout root) {
        this.root = root;
        this.alertTitle = root.findViewById(R.id.alert_title);
        this.alertDetailsHeader = root.findViewById(R.id.alert_details_header);
        this.alertDetails = root.findViewById(R.id.alert_details);
        this.subscriptionIdText = root.findViewById(R.id.subscription_id_text);
        this.chips = ChipGroupBinding.bind(root.findViewById(R.id.chips));
        this.editButton = root.findViewById(R.id.edit_button);
        this.closeButton = root.findViewById(R.id.close_button);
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
        return new AlertDetailsBinding((LinearLayout) view);
    }
}
