package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout compose_view_databinding. */
public final class ComposeViewBinding {
    private final LinearLayout root;
    public final View setContent;

    private ComposeViewBinding(LinearLayout root, View setContent) {
        this.root = root;
        this.setContent = setContent;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ComposeViewBinding bind(View view) {
        return new ComposeViewBinding((LinearLayout) view,
                view.findViewById(R.id.set_content));
    }
}
