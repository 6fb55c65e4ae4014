package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.ixlevio.R;

/** View binding of layout include_loading_layout. */
public final class IncludeLoadingLayoutBinding {
    private final LinearLayout root;
    public final ProgressBar layProgress;

    private IncludeLoadingLayoutBinding(LinearLayout root, ProgressBar layProgress) {
        this.root = root;
        this.layProgress = layProgress;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static IncludeLoadingLayoutBinding bind(View view) {
        return new IncludeLoadingLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.lay_progress));
    }
}
