package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout footer. */
public final class FooterBinding {
    private final LinearLayout root;
    public final FrameLayout container;

    private FooterBinding(LinearLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FooterBinding bind(View view) {
        return new FooterBinding((LinearLayout) view,
                view.findViewById(R.id.container));
    }
}
