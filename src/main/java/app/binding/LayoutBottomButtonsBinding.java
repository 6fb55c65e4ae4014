package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout layout_bottom_buttons. */
public final class LayoutBottomButtonsBinding {
    private final LinearLayout root;
    public final MaterialButton secondaryButton;
    public final MaterialButton primaryButton;

    private LayoutBottomButtonsBinding(LinearLayout root, MaterialButton secondaryButton, MaterialButton primaryButton) {
        this.root = root;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutBottomButtonsBinding bind(View view) {
        return new LayoutBottomButtonsBinding((LinearLayout) view,
                view.findViewById(R.id.secondary_button),
                view.findViewById(R.id.primary_button));
    }
}
