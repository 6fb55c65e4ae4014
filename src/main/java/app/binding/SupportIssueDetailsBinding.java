package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoEditTextView;

/** View binding of layout support_issue_details. */
public final class SupportIssueDetailsBinding {
    private final LinearLayout root;
    public final LocoEditTextView commentInput;

    private SupportIssueDetailsBinding(LinearLayout root, LocoEditTextView commentInput) {
        this.root = root;
        this.commentInput = commentInput;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SupportIssueDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportIssueDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.support_issue_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SupportIssueDetailsBinding bind(View view) {
        return new SupportIssueDetailsBinding((LinearLayout) view,
                view.findViewById(R.id.comment_input));
    }
}
