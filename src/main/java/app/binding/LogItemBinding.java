package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;

/** View binding of layout log_item. */
public final class LogItemBinding {
    private final LinearLayout root;
    public final ComposeView headerView;
    public final TextView creatorEmail;
    public final TextView updatedAt;
    public final TextView createdAt;
    public final TextView statusText;

    private LogItemBinding(LinearLayout root, ComposeView headerView, TextView creatorEmail, TextView updatedAt, TextView createdAt, TextView statusText) {
        this.root = root;
        this.headerView = headerView;
        this.creatorEmail = creatorEmail;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        this.statusText = statusText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LogItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LogItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.log_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LogItemBinding bind(View view) {
        return new LogItemBinding((LinearLayout) view,
                view.findViewById(R.id.header_view),
                view.findViewById(R.id.creator_email),
                view.findViewById(R.id.updated_at),
                view.findViewById(R.id.created_at),
                view.findViewById(R.id.status_text));
    }
}
