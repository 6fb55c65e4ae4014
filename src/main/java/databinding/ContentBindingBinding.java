package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout content_binding_databinding. */
public final class ContentBindingBinding {
    private final LinearLayout root;

    private ContentBindingBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ContentBindingBinding bind(View view) {
        return new ContentBindingBinding((LinearLayout) view);
    }
}
