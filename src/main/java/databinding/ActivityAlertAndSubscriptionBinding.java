package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout activity_alert_and_subscription. */
public final class ActivityAlertAndSubscriptionBinding {
    private final LinearLayout root;

    private ActivityAlertAndSubscriptionBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityAlertAndSubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAlertAndSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_alert_and_subscription, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityAlertAndSubscriptionBinding bind(View view) {
        return new ActivityAlertAndSubscriptionBinding((LinearLayout) view);
    }
}
