package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout empty_state. */
public final class EmptyStateBinding {
    private final LinearLayout root;
    public final TextView emptyMessage;

    private EmptyStateBinding(LinearLayout root, TextView emptyMessage) {
        this.root = root;
        this.emptyMessage = emptyMessage;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EmptyStateBinding bind(View view) {
        return new EmptyStateBinding((LinearLayout) view,
                view.findViewById(R.id.empty_message));
    }
}
