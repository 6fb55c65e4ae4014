package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.ixlevio.R;

/** View binding of layout inner_layout_binding. */
public final class InnerLayoutBinding {
    private final LinearLayout root;
    public final ProgressBar loadingLayout;

    private InnerLayoutBinding(LinearLayout root, ProgressBar loadingLayout) {
        this.root = root;
        this.loadingLayout = loadingLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static InnerLayoutBinding bind(View view) {
        return new InnerLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.loading_layout));
    }
}
