package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout interval_item. */
public final class IntervalItemBinding {
    private final LinearLayout root;
    public final TextView intervalText;

    private IntervalItemBinding(LinearLayout root, TextView intervalText) {
        this.root = root;
        this.intervalText = intervalText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static IntervalItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IntervalItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.interval_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IntervalItemBinding bind(View view) {
        return new IntervalItemBinding((LinearLayout) view,
                view.findViewById(R.id.interval_text));
    }
}
