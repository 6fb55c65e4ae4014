package binding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout layout_button_binding. */
public final class LayoutButtonBinding {
    private final LinearLayout root;
    public final MaterialButton singleButton;

    private LayoutButtonBinding(LinearLayout root, MaterialButton singleButton) {
        this.root = root;
        this.singleButton = singleButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutButtonBinding bind(View view) {
        return new LayoutButtonBinding((LinearLayout) view,
                view.findViewById(R.id.single_button));
    }
}
