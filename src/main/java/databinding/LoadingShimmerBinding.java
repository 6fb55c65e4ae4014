package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout loading_shimmer_databinding: the views the EV statistics screens use. */
public final class LoadingShimmerBinding {
    private final LinearLayout root;


    private LoadingShimmerBinding(LinearLayout root) {
        this.root = root;

    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LoadingShimmerBinding bind(View view) {
        return new LoadingShimmerBinding((LinearLayout) view);
    }
}
