package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout compose_top_databinding. */
public final class ComposeTopBinding {
    private final LinearLayout root;
    public final View setContent;

    private ComposeTopBinding(LinearLayout root, View setContent) {
        this.root = root;
        this.setContent = setContent;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ComposeTopBinding bind(View view) {
        return new ComposeTopBinding((LinearLayout) view,
                view.findViewById(R.id.set_content));
    }
}
