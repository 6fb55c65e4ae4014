package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout header_databinding. */
public final class HeaderBinding {
    private final LinearLayout root;
    public final MaterialButton button;
    public final TextView headerText;

    private HeaderBinding(LinearLayout root, MaterialButton button, TextView headerText) {
        this.root = root;
        this.button = button;
        this.headerText = headerText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static HeaderBinding bind(View view) {
        return new HeaderBinding((LinearLayout) view,
                view.findViewById(R.id.button),
                view.findViewById(R.id.header_text));
    }
}
