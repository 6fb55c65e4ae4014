package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout activity_service_schedule_navigation. */
public final class ActivityServiceScheduleNavigationBinding {
    private final LinearLayout root;

    private ActivityServiceScheduleNavigationBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityServiceScheduleNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityServiceScheduleNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_service_schedule_navigation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityServiceScheduleNavigationBinding bind(View view) {
        return new ActivityServiceScheduleNavigationBinding((LinearLayout) view);
    }
}
