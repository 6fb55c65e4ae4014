package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout summary_databinding. */
public final class SummaryBinding {
    private final LinearLayout root;
    public final com.ixlevio.common.newWidgets.LocoTextView selectedQuantityTv;
    public final ProgressBar totalAmountLoader;
    public final MaterialButton viewSummaryButton;
    public final TextView titleText;

    private SummaryBinding(LinearLayout root, com.ixlevio.common.newWidgets.LocoTextView selectedQuantityTv, ProgressBar totalAmountLoader, MaterialButton viewSummaryButton, TextView titleText) {
        this.root = root;
        this.selectedQuantityTv = selectedQuantityTv;
        this.totalAmountLoader = totalAmountLoader;
        this.viewSummaryButton = viewSummaryButton;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SummaryBinding bind(View view) {
        return new SummaryBinding((LinearLayout) view,
                view.findViewById(R.id.selected_quantity_tv),
                view.findViewById(R.id.total_amount_loader),
                view.findViewById(R.id.view_summary_button),
                view.findViewById(R.id.title_text));
    }
}
