package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout compose_middle_databinding. */
public final class ComposeMiddleBinding {
    private final LinearLayout root;
    public final View setContent;

    private ComposeMiddleBinding(LinearLayout root, View setContent) {
        this.root = root;
        this.setContent = setContent;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ComposeMiddleBinding bind(View view) {
        return new ComposeMiddleBinding((LinearLayout) view,
                view.findViewById(R.id.set_content));
    }
}
