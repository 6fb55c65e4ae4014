package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout tabs. */
public final class TabsBinding {
    private final LinearLayout root;
    public final FrameLayout container;

    private TabsBinding(LinearLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TabsBinding bind(View view) {
        return new TabsBinding((LinearLayout) view,
                view.findViewById(R.id.container));
    }
}
