package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout empty_state_layout. */
public final class EmptyStateLayoutBinding {
    private final LinearLayout root;
    public final TextView messageView;

    private EmptyStateLayoutBinding(LinearLayout root, TextView messageView) {
        this.root = root;
        this.messageView = messageView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EmptyStateLayoutBinding bind(View view) {
        return new EmptyStateLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.message_view));
    }
}
