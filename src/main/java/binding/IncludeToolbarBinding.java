package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.ixlevio.R;

/** View binding of layout include_toolbar_binding. */
public final class IncludeToolbarBinding {
    private final LinearLayout root;
    public final Toolbar toolbar;

    private IncludeToolbarBinding(LinearLayout root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static IncludeToolbarBinding bind(View view) {
        return new IncludeToolbarBinding((LinearLayout) view,
                view.findViewById(R.id.toolbar));
    }
}
