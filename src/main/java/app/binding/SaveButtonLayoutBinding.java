package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout save_button_layout. */
public final class SaveButtonLayoutBinding {
    private final LinearLayout root;
    public final MaterialButton button;

    private SaveButtonLayoutBinding(LinearLayout root, MaterialButton button) {
        this.root = root;
        this.button = button;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SaveButtonLayoutBinding bind(View view) {
        return new SaveButtonLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.button));
    }
}
