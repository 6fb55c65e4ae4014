package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.ixlevio.R;

/** View binding of layout loading_layout_databinding. */
public final class LoadingLayoutBinding {
    private final LinearLayout root;
    public final ProgressBar loadingContainer;

    private LoadingLayoutBinding(LinearLayout root, ProgressBar loadingContainer) {
        this.root = root;
        this.loadingContainer = loadingContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LoadingLayoutBinding bind(View view) {
        return new LoadingLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.loading_container));
    }
}
