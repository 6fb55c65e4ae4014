package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout no_data_layout_databinding. */
public final class NoDataLayoutBinding {
    private final LinearLayout root;

    private NoDataLayoutBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NoDataLayoutBinding bind(View view) {
        return new NoDataLayoutBinding((LinearLayout) view);
    }
}
