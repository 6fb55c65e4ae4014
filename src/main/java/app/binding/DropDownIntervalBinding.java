package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout drop_down_interval. */
public final class DropDownIntervalBinding {
    private final LinearLayout root;
    public final TextView intervalText;

    private DropDownIntervalBinding(LinearLayout root, TextView intervalText) {
        this.root = root;
        this.intervalText = intervalText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DropDownIntervalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DropDownIntervalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.drop_down_interval, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DropDownIntervalBinding bind(View view) {
        return new DropDownIntervalBinding((LinearLayout) view,
                view.findViewById(R.id.interval_text));
    }
}
