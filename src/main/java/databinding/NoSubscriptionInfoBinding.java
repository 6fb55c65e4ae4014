package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout no_subscription_info_databinding. */
public final class NoSubscriptionInfoBinding {
    private final LinearLayout root;
    public final TextView noDataHeading;
    public final TextView noDataSubHeadingTv;

    private NoSubscriptionInfoBinding(LinearLayout root, TextView noDataHeading, TextView noDataSubHeadingTv) {
        this.root = root;
        this.noDataHeading = noDataHeading;
        this.noDataSubHeadingTv = noDataSubHeadingTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NoSubscriptionInfoBinding bind(View view) {
        return new NoSubscriptionInfoBinding((LinearLayout) view,
                view.findViewById(R.id.no_data_heading),
                view.findViewById(R.id.no_data_sub_heading_tv));
    }
}
