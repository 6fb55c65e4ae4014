package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout last_toll_layout_databinding. */
public final class LastTollLayoutBinding {
    private final LinearLayout root;

    private LastTollLayoutBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LastTollLayoutBinding bind(View view) {
        return new LastTollLayoutBinding((LinearLayout) view);
    }
}
