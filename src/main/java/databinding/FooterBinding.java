package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout footer_databinding. */
public final class FooterBinding {
    private final LinearLayout root;
    public final MaterialButton submitButton;

    private FooterBinding(LinearLayout root, MaterialButton submitButton) {
        this.root = root;
        this.submitButton = submitButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FooterBinding bind(View view) {
        return new FooterBinding((LinearLayout) view,
                view.findViewById(R.id.submit_button));
    }
}
