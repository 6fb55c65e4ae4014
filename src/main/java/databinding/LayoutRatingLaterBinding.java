package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout layout_rating_later. */
public final class LayoutRatingLaterBinding {
    private final LinearLayout root;
    public final MaterialButton rateButton;
    public final MaterialButton laterButton;
    public final MaterialButton closeButton;

    private LayoutRatingLaterBinding(LinearLayout root, MaterialButton rateButton, MaterialButton laterButton, MaterialButton closeButton) {
        this.root = root;
        this.rateButton = rateButton;
        this.laterButton = laterButton;
        this.closeButton = closeButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutRatingLaterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutRatingLaterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_rating_later, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutRatingLaterBinding bind(View view) {
        return new LayoutRatingLaterBinding((LinearLayout) view,
                view.findViewById(R.id.rate_button),
                view.findViewById(R.id.later_button),
                view.findViewById(R.id.close_button));
    }
}
