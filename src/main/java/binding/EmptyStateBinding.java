package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout empty_state_binding. */
public final class EmptyStateBinding {
    private final LinearLayout root;
    public final TextView messageView;

    private EmptyStateBinding(LinearLayout root, TextView messageView) {
        this.root = root;
        this.messageView = messageView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EmptyStateBinding bind(View view) {
        return new EmptyStateBinding((LinearLayout) view,
                view.findViewById(R.id.message_view));
    }
}
