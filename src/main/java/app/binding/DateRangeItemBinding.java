package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout date_range_item. */
public final class DateRangeItemBinding {
    private final LinearLayout root;
    public final TextView title;
    public final LocoTextView startDateTv;
    public final LocoTextView endDateTv;
    public final CheckBox checkBox;
    public final ComposeView composeView;

    private DateRangeItemBinding(LinearLayout root, TextView title, LocoTextView startDateTv, LocoTextView endDateTv, CheckBox checkBox, ComposeView composeView) {
        this.root = root;
        this.title = title;
        this.startDateTv = startDateTv;
        this.endDateTv = endDateTv;
        this.checkBox = checkBox;
        this.composeView = composeView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DateRangeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DateRangeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.date_range_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DateRangeItemBinding bind(View view) {
        return new DateRangeItemBinding((LinearLayout) view,
                view.findViewById(R.id.title),
                view.findViewById(R.id.start_date_tv),
                view.findViewById(R.id.end_date_tv),
                view.findViewById(R.id.check_box),
                view.findViewById(R.id.compose_view));
    }
}
