package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout compose_bottom_databinding. */
public final class ComposeBottomBinding {
    private final LinearLayout root;
    public final View setContent;

    private ComposeBottomBinding(LinearLayout root, View setContent) {
        this.root = root;
        this.setContent = setContent;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ComposeBottomBinding bind(View view) {
        return new ComposeBottomBinding((LinearLayout) view,
                view.findViewById(R.id.set_content));
    }
}
