package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout include. */
public final class IncludeBinding {
    private final LinearLayout root;
    public final FrameLayout container;

    private IncludeBinding(LinearLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static IncludeBinding bind(View view) {
        return new IncludeBinding((LinearLayout) view,
                view.findViewById(R.id.container));
    }
}
