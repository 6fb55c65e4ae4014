package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout latest_comment_databinding. */
public final class LatestCommentBinding {
    private final LinearLayout root;
    public final TextView commentBody;
    public final TextView authorName;
    public final TextView commentTime;
    public final TextView authorInitials;

    private LatestCommentBinding(LinearLayout root, TextView commentBody, TextView authorName, TextView commentTime, TextView authorInitials) {
        this.root = root;
        this.commentBody = commentBody;
        this.authorName = authorName;
        this.commentTime = commentTime;
        this.authorInitials = authorInitials;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LatestCommentBinding bind(View view) {
        return new LatestCommentBinding((LinearLayout) view,
                view.findViewById(R.id.comment_body),
                view.findViewById(R.id.author_name),
                view.findViewById(R.id.comment_time),
                view.findViewById(R.id.author_initials));
    }
}
