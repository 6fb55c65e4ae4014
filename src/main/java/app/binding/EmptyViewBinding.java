package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout empty_view. */
public final class EmptyViewBinding {
    private final LinearLayout root;
    public final TextView emptyText;

    private EmptyViewBinding(LinearLayout root, TextView emptyText) {
        this.root = root;
        this.emptyText = emptyText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EmptyViewBinding bind(View view) {
        return new EmptyViewBinding((LinearLayout) view,
                view.findViewById(R.id.empty_text));
    }
}
