package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

/** View binding of layout footer. */
public final class FooterBinding {
    private final LinearLayout root;
    public final CoordinatorLayout container;
    public final LocoButton button;

    private FooterBinding(LinearLayout root, CoordinatorLayout container, LocoButton button) {
        this.root = root;
        this.container = container;
        this.button = button;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FooterBinding bind(View view) {
        return new FooterBinding((LinearLayout) view,
                view.findViewById(R.id.container),
                view.findViewById(R.id.button));
    }
}
