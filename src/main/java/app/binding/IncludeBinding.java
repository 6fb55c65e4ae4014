package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout include. */
public final class IncludeBinding {
    private final LinearLayout root;
    public final LinearLayout loadingLayout;

    private IncludeBinding(LinearLayout root, LinearLayout loadingLayout) {
        this.root = root;
        this.loadingLayout = loadingLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static IncludeBinding bind(View view) {
        return new IncludeBinding((LinearLayout) view, view.findViewById(R.id.loading_layout));
    }
}
