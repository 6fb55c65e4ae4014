package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout layout_rating_expanded. */
public final class LayoutRatingExpandedBinding {
    private final LinearLayout root;
    public final RatingBar ratingBar;
    public final MaterialButton closeButton;
    public final MaterialButton submitButton;
    public final EditText feedbackInput;
    public final TextView ratingText;
    public final ImageView ratingImage;

    private LayoutRatingExpandedBinding(LinearLayout root, RatingBar ratingBar, MaterialButton closeButton, MaterialButton submitButton, EditText feedbackInput, TextView ratingText, ImageView ratingImage) {
        this.root = root;
        this.ratingBar = ratingBar;
        this.closeButton = closeButton;
        this.submitButton = submitButton;
        this.feedbackInput = feedbackInput;
        this.ratingText = ratingText;
        this.ratingImage = ratingImage;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutRatingExpandedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutRatingExpandedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_rating_expanded, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutRatingExpandedBinding bind(View view) {
        return new LayoutRatingExpandedBinding((LinearLayout) view,
                view.findViewById(R.id.rating_bar),
                view.findViewById(R.id.close_button),
                view.findViewById(R.id.submit_button),
                view.findViewById(R.id.feedback_input),
                view.findViewById(R.id.rating_text),
                view.findViewById(R.id.rating_image));
    }
}
