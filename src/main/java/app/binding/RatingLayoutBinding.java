package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.RatingBar;
import com.ixlevio.R;

/** View binding of layout rating_layout. */
public final class RatingLayoutBinding {
    private final ConstraintLayout root;
    public final RatingBar ratingBar;

    private RatingLayoutBinding(ConstraintLayout root, RatingBar ratingBar) {
        this.root = root;
        this.ratingBar = ratingBar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static RatingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.rating_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RatingLayoutBinding bind(View view) {
        return new RatingLayoutBinding((ConstraintLayout) view,
                view.findViewById(R.id.rating_bar));
    }
}
