package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout empty_state_binding_databinding. */
public final class EmptyStateBindingBinding {
    private final LinearLayout root;
    public final TextView emptyStateTitle;

    private EmptyStateBindingBinding(LinearLayout root, TextView emptyStateTitle) {
        this.root = root;
        this.emptyStateTitle = emptyStateTitle;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EmptyStateBindingBinding bind(View view) {
        return new EmptyStateBindingBinding((LinearLayout) view,
                view.findViewById(R.id.empty_state_title));
    }
}
