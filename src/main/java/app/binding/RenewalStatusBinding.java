package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout renewal_status. */
public final class RenewalStatusBinding {
    private final LinearLayout root;
    public final TextView subtitle;
    public final TextView counter;

    private RenewalStatusBinding(LinearLayout root, TextView subtitle, TextView counter) {
        this.root = root;
        this.subtitle = subtitle;
        this.counter = counter;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RenewalStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RenewalStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.renewal_status, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RenewalStatusBinding bind(View view) {
        return new RenewalStatusBinding((LinearLayout) view,
                view.findViewById(R.id.subtitle),
                view.findViewById(R.id.counter));
    }
}
