package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout sticky_buttons_databinding. */
public final class StickyButtonsBinding {
    private final LinearLayout root;
    public final MaterialButton secondaryButton;
    public final MaterialButton primaryButton;

    private StickyButtonsBinding(LinearLayout root, MaterialButton secondaryButton, MaterialButton primaryButton) {
        this.root = root;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static StickyButtonsBinding bind(View view) {
        return new StickyButtonsBinding((LinearLayout) view,
                view.findViewById(R.id.secondary_button),
                view.findViewById(R.id.primary_button));
    }
}
