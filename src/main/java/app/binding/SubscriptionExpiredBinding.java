package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout subscription_expired. */
public final class SubscriptionExpiredBinding {
    private final LinearLayout root;
    public final LinearLayout renewLayout;
    public final MaterialButton editScheduleButton;
    public final TextView renewSubscriptionTv;

    private SubscriptionExpiredBinding(LinearLayout root, LinearLayout renewLayout, MaterialButton editScheduleButton, TextView renewSubscriptionTv) {
        this.root = root;
        this.renewLayout = renewLayout;
        this.editScheduleButton = editScheduleButton;
        this.renewSubscriptionTv = renewSubscriptionTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SubscriptionExpiredBinding bind(View view) {
        return new SubscriptionExpiredBinding((LinearLayout) view,
                view.findViewById(R.id.renew_layout),
                view.findViewById(R.id.edit_schedule_button),
                view.findViewById(R.id.renew_subscription_tv));
    }
}
