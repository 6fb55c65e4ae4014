package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;

/** View binding of layout expired_subscriptions. */
public final class ExpiredSubscriptionsBinding {
    private final LinearLayout root;
    public final LinearLayout expiredViewGroup;
    public final LinearLayout expiringViewGroup;
    public final ComposeView expiredComposeView;
    public final ComposeView expiringComposeView;
    public final TextView expiredCountText;
    public final TextView expiringCountText;

    private ExpiredSubscriptionsBinding(View view) {
        this.root = (LinearLayout) view;
        this.expiredViewGroup = view.findViewById(R.id.expired_view_group);
        this.expiringViewGroup = view.findViewById(R.id.expiring_view_group);
        this.expiredComposeView = view.findViewById(R.id.expired_compose_view);
        this.expiringComposeView = view.findViewById(R.id.expiring_compose_view);
        this.expiredCountText = view.findViewById(R.id.expired_count_text);
        this.expiringCountText = view.findViewById(R.id.expiring_count_text);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ExpiredSubscriptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExpiredSubscriptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.expired_subscriptions, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ExpiredSubscriptionsBinding bind(View view) {
        return new ExpiredSubscriptionsBinding(view);
    }
}
