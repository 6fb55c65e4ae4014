package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout activity_service_record_navigation. */
public final class ActivityServiceRecordNavigationBinding {
    private final LinearLayout root;

    private ActivityServiceRecordNavigationBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityServiceRecordNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityServiceRecordNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_service_record_navigation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityServiceRecordNavigationBinding bind(View view) {
        return new ActivityServiceRecordNavigationBinding((LinearLayout) view);
    }
}
