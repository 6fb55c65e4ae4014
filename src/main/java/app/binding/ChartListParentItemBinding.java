package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout chart_list_parent_item. */
public final class ChartListParentItemBinding {
    private final LinearLayout root;
    public final TextView titleText;
    public final TextView totalDurationText;

    private ChartListParentItemBinding(LinearLayout root, TextView titleText, TextView totalDurationText) {
        this.root = root;
        this.titleText = titleText;
        this.totalDurationText = totalDurationText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ChartListParentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChartListParentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.chart_list_parent_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChartListParentItemBinding bind(View view) {
        return new ChartListParentItemBinding((LinearLayout) view,
                view.findViewById(R.id.title_text),
                view.findViewById(R.id.total_duration_text));
    }
}
