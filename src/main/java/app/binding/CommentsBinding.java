package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout comments. */
public final class CommentsBinding {
    private final LinearLayout root;
    public final LinearLayout loadingLayout;
    public final LocoTextView emptyText;
    public final RecyclerView commentsList;

    private CommentsBinding(LinearLayout root, LinearLayout loadingLayout, LocoTextView emptyText, RecyclerView commentsList) {
        this.root = root;
        this.loadingLayout = loadingLayout;
        this.emptyText = emptyText;
        this.commentsList = commentsList;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CommentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.comments, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CommentsBinding bind(View view) {
        return new CommentsBinding((LinearLayout) view,
                view.findViewById(R.id.loading_layout),
                view.findViewById(R.id.empty_text),
                view.findViewById(R.id.comments_list));
    }
}
