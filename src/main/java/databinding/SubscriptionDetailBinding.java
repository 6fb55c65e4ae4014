package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout subscription_detail. */
public final class SubscriptionDetailBinding {
    private final LinearLayout root;
    public final TextView subscriptionCodeLabel;
    public final TextView subscriptionCodeValue;
    public final TextView expiryLabel;
    public final TextView expiryDateValue;
    public final TextView validityLabel;
    public final TextView validityDateValue;
    public final TextView remainingDaysLabel;
    public final TextView remainingDaysValue;
    public final TextView createdAtLabel;
    public final TextView createdAtValue;
    public final TextView updatedAtLabel;
    public final TextView updatedAtValue;

    private SubscriptionDetailBinding(View view) {
        this.root = (LinearLayout) view;
        this.subscriptionCodeLabel = view.findViewById(R.id.subscription_code_label);
        this.subscriptionCodeValue = view.findViewById(R.id.subscription_code_value);
        this.expiryLabel = view.findViewById(R.id.expiry_label);
        this.expiryDateValue = view.findViewById(R.id.expiry_date_value);
        this.validityLabel = view.findViewById(R.id.validity_label);
        this.validityDateValue = view.findViewById(R.id.validity_date_value);
        this.remainingDaysLabel = view.findViewById(R.id.remaining_days_label);
        this.remainingDaysValue = view.findViewById(R.id.remaining_days_value);
        this.createdAtLabel = view.findViewById(R.id.created_at_label);
        this.createdAtValue = view.findViewById(R.id.created_at_value);
        this.updatedAtLabel = view.findViewById(R.id.updated_at_label);
        this.updatedAtValue = view.findViewById(R.id.updated_at_value);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SubscriptionDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SubscriptionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.subscription_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SubscriptionDetailBinding bind(View view) {
        return new SubscriptionDetailBinding(view);
    }
}
