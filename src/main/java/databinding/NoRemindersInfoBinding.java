package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout no_reminders_info_databinding. */
public final class NoRemindersInfoBinding {
    private final LinearLayout root;
    public final TextView noDataHeading;
    public final TextView noDataSubHeadingTv;

    private NoRemindersInfoBinding(LinearLayout root, TextView noDataHeading, TextView noDataSubHeadingTv) {
        this.root = root;
        this.noDataHeading = noDataHeading;
        this.noDataSubHeadingTv = noDataSubHeadingTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NoRemindersInfoBinding bind(View view) {
        return new NoRemindersInfoBinding((LinearLayout) view,
                view.findViewById(R.id.no_data_heading),
                view.findViewById(R.id.no_data_sub_heading_tv));
    }
}
