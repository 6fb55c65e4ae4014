package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout date_picker. */
public final class DatePickerBinding {
    private final LinearLayout root;
    public final MaterialButton dateRangeButton;
    public final ImageView outOfOrderIcon;
    public final TextView dateRangeText;
    public final TextView dateRangeTitle;

    private DatePickerBinding(LinearLayout root, MaterialButton dateRangeButton, ImageView outOfOrderIcon, TextView dateRangeText, TextView dateRangeTitle) {
        this.root = root;
        this.dateRangeButton = dateRangeButton;
        this.outOfOrderIcon = outOfOrderIcon;
        this.dateRangeText = dateRangeText;
        this.dateRangeTitle = dateRangeTitle;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DatePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.date_picker, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DatePickerBinding bind(View view) {
        return new DatePickerBinding((LinearLayout) view,
                view.findViewById(R.id.date_range_button),
                view.findViewById(R.id.out_of_order_icon),
                view.findViewById(R.id.date_range_text),
                view.findViewById(R.id.date_range_title));
    }
}
