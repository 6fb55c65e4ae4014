package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout activity_app_rating. */
public final class ActivityAppRatingBinding {
    private final LinearLayout root;
    public final FrameLayout frame;
    public final MaterialButton rateButton;
    public final MaterialButton laterButton;
    public final MaterialButton closeButton;

    private ActivityAppRatingBinding(LinearLayout root, FrameLayout frame, MaterialButton rateButton, MaterialButton laterButton, MaterialButton closeButton) {
        this.root = root;
        this.frame = frame;
        this.rateButton = rateButton;
        this.laterButton = laterButton;
        this.closeButton = closeButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityAppRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAppRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_app_rating, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityAppRatingBinding bind(View view) {
        return new ActivityAppRatingBinding((LinearLayout) view,
                view.findViewById(R.id.frame),
                view.findViewById(R.id.rate_button),
                view.findViewById(R.id.later_button),
                view.findViewById(R.id.close_button));
    }
}
