package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout tabs. */
public final class TabsBinding {
    private final HorizontalScrollView root;
    public final LinearLayout container;

    private TabsBinding(HorizontalScrollView root, LinearLayout container) {
        this.root = root;
        this.container = container;
    }

    public HorizontalScrollView getRoot() {
        return root;
    }

    public static TabsBinding bind(View view) {
        return new TabsBinding((HorizontalScrollView) view,
                view.findViewById(R.id.container));
    }
}
