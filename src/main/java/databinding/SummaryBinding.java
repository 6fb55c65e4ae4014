package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout summary. */
public final class SummaryBinding {
    private final LinearLayout root;
    public final MaterialButton viewSummaryButton;
    public final ProgressBar totalAmountLoader;
    public final TextView selectedQuantityTv;

    private SummaryBinding(LinearLayout root, MaterialButton viewSummaryButton, ProgressBar totalAmountLoader, TextView selectedQuantityTv) {
        this.root = root;
        this.viewSummaryButton = viewSummaryButton;
        this.totalAmountLoader = totalAmountLoader;
        this.selectedQuantityTv = selectedQuantityTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SummaryBinding bind(View view) {
        return new SummaryBinding((LinearLayout) view,
                view.findViewById(R.id.view_summary_button),
                view.findViewById(R.id.total_amount_loader),
                view.findViewById(R.id.selected_quantity_tv));
    }
}
