package app.binding;

import android.view.View;
import android.widget.TextView;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout empty_state_text: one message view, which is also the root. */
public final class EmptyStateTextBinding {
    private final LocoTextView root;
    public final TextView tvEmptyMessage;

    private EmptyStateTextBinding(LocoTextView root, TextView tvEmptyMessage) {
        this.root = root;
        this.tvEmptyMessage = tvEmptyMessage;
    }

    public LocoTextView getRoot() {
        return root;
    }

    public static EmptyStateTextBinding bind(View view) {
        return new EmptyStateTextBinding((LocoTextView) view, (TextView) view);
    }
}
