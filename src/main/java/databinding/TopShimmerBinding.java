package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout top_shimmer_databinding. */
public final class TopShimmerBinding {
    private final LinearLayout root;

    private TopShimmerBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TopShimmerBinding bind(View view) {
        return new TopShimmerBinding((LinearLayout) view);
    }
}
