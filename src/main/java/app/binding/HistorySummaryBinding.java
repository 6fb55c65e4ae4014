package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout history_summary. */
public final class HistorySummaryBinding {
    private final LinearLayout root;

    private HistorySummaryBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static HistorySummaryBinding bind(View view) {
        return new HistorySummaryBinding((LinearLayout) view);
    }
}
