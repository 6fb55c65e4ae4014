package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout include. */
public final class IncludeBinding {
    private final LinearLayout root;

    private IncludeBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static IncludeBinding bind(View view) {
        return new IncludeBinding((LinearLayout) view);
    }
}
