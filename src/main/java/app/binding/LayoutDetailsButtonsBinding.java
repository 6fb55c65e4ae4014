package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout layout_details_buttons. */
public final class LayoutDetailsButtonsBinding {
    private final LinearLayout root;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    private LayoutDetailsButtonsBinding(LinearLayout root, MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutDetailsButtonsBinding bind(View view) {
        return new LayoutDetailsButtonsBinding((LinearLayout) view,
                view.findViewById(R.id.primary_button),
                view.findViewById(R.id.secondary_button));
    }
}
