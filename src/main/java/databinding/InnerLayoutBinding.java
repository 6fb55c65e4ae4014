package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.ixlevio.R;

/** View binding of layout inner_layout_databinding. */
public final class InnerLayoutBinding {
    private final LinearLayout root;
    public final FrameLayout container;
    public final ProgressBar progressLayout;

    private InnerLayoutBinding(LinearLayout root, FrameLayout container, ProgressBar progressLayout) {
        this.root = root;
        this.container = container;
        this.progressLayout = progressLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static InnerLayoutBinding bind(View view) {
        return new InnerLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.container),
                view.findViewById(R.id.progress_layout));
    }
}
