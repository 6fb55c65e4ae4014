package databinding;

import android.view.View;
import android.widget.FrameLayout;

/** View binding of layout renew_subscription_details: the sheet's busy state. */
public final class RenewSubscriptionDetailsBinding {
    private final FrameLayout root;

    private RenewSubscriptionDetailsBinding(FrameLayout root) {
        this.root = root;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static RenewSubscriptionDetailsBinding bind(View view) {
        return new RenewSubscriptionDetailsBinding((FrameLayout) view);
    }
}
