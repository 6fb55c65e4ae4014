package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout action_buttons. */
public final class ActionButtonsBinding {
    private final LinearLayout root;
    public final View makeVisible;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    private ActionButtonsBinding(LinearLayout root, View makeVisible, MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.root = root;
        this.makeVisible = makeVisible;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActionButtonsBinding bind(View view) {
        return new ActionButtonsBinding((LinearLayout) view,
                view.findViewById(R.id.make_visible),
                view.findViewById(R.id.primary_button),
                view.findViewById(R.id.secondary_button));
    }
}
