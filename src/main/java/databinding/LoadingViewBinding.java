package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.ixlevio.R;

/** View binding of layout loading_view_databinding. */
public final class LoadingViewBinding {
    private final LinearLayout root;
    public final ProgressBar loaderLayout;

    private LoadingViewBinding(LinearLayout root, ProgressBar loaderLayout) {
        this.root = root;
        this.loaderLayout = loaderLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LoadingViewBinding bind(View view) {
        return new LoadingViewBinding((LinearLayout) view,
                view.findViewById(R.id.loader_layout));
    }
}
