package binding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout history_player. */
public final class HistoryPlayerBinding {
    private final LinearLayout root;

    private HistoryPlayerBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static HistoryPlayerBinding bind(View view) {
        return new HistoryPlayerBinding((LinearLayout) view);
    }
}
