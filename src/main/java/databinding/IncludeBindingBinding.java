package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.ixlevio.R;

/** View binding of layout include_binding_databinding. */
public final class IncludeBindingBinding {
    private final LinearLayout root;
    public final ProgressBar progressLayout;

    private IncludeBindingBinding(LinearLayout root, ProgressBar progressLayout) {
        this.root = root;
        this.progressLayout = progressLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static IncludeBindingBinding bind(View view) {
        return new IncludeBindingBinding((LinearLayout) view,
                view.findViewById(R.id.progress_layout));
    }
}
