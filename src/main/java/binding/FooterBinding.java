package binding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout footer_binding. */
public final class FooterBinding {
    private final LinearLayout root;
    public final MaterialButton actionButton;
    public final MaterialButton backButton;

    private FooterBinding(LinearLayout root, MaterialButton actionButton, MaterialButton backButton) {
        this.root = root;
        this.actionButton = actionButton;
        this.backButton = backButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FooterBinding bind(View view) {
        return new FooterBinding((LinearLayout) view,
                view.findViewById(R.id.action_button),
                view.findViewById(R.id.back_button));
    }
}
