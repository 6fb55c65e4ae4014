package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout day_wise_time_range. */
public final class DayWiseTimeRangeBinding {
    private final LinearLayout root;

    private DayWiseTimeRangeBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DayWiseTimeRangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DayWiseTimeRangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.day_wise_time_range, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DayWiseTimeRangeBinding bind(View view) {
        return new DayWiseTimeRangeBinding((LinearLayout) view);
    }
}
