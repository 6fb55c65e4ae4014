package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout buttons_databinding. */
public final class ButtonsBinding {
    private final LinearLayout root;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    private ButtonsBinding(LinearLayout root, MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ButtonsBinding bind(View view) {
        return new ButtonsBinding((LinearLayout) view,
                view.findViewById(R.id.primary_button),
                view.findViewById(R.id.secondary_button));
    }
}
