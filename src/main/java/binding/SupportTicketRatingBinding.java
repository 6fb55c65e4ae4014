package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import app.binding.FaultDetailLoadingItemBinding;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.R;

/** View binding of layout support_ticket_rating. */
public final class SupportTicketRatingBinding {
    private final LinearLayout root;
    public final ViewDataBinding loadingBinding;
    public final TextView feedbackHeader;
    public final RatingBar ratingBar;
    public final LocoEditTextView commentInput;
    public final ViewGroup tagsContainer;
    public final ComposeView composeView;

    private SupportTicketRatingBinding(LinearLayout root, ViewDataBinding loadingBinding, TextView feedbackHeader, RatingBar ratingBar, LocoEditTextView commentInput, ViewGroup tagsContainer, ComposeView composeView) {
        this.root = root;
        this.loadingBinding = loadingBinding;
        this.feedbackHeader = feedbackHeader;
        this.ratingBar = ratingBar;
        this.commentInput = commentInput;
        this.tagsContainer = tagsContainer;
        this.composeView = composeView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SupportTicketRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportTicketRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.support_ticket_rating, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SupportTicketRatingBinding bind(View view) {
        return new SupportTicketRatingBinding((LinearLayout) view,
                new FaultDetailLoadingItemBinding(null, view.findViewById(R.id.loading_binding)),
                view.findViewById(R.id.feedback_header),
                view.findViewById(R.id.rating_bar),
                view.findViewById(R.id.comment_input),
                view.findViewById(R.id.tags_container),
                view.findViewById(R.id.compose_view));
    }
}
