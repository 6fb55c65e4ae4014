package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout input_card. */
public final class InputCardBinding {
    private final LinearLayout root;
    public final RecyclerView movementReportRecycler;
    public final OutOfOrderCardBinding outOfOrderCard;
    public final ProgressBar progressBar;
    public final OutOfOrderLayoutBinding outOfOrderLayout;

    private InputCardBinding(LinearLayout root, RecyclerView movementReportRecycler, OutOfOrderCardBinding outOfOrderCard, ProgressBar progressBar, OutOfOrderLayoutBinding outOfOrderLayout) {
        this.root = root;
        this.movementReportRecycler = movementReportRecycler;
        this.outOfOrderCard = outOfOrderCard;
        this.progressBar = progressBar;
        this.outOfOrderLayout = outOfOrderLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static InputCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.input_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static InputCardBinding bind(View view) {
        return new InputCardBinding((LinearLayout) view,
                view.findViewById(R.id.movement_report_recycler),
                OutOfOrderCardBinding.bind(view.findViewById(R.id.out_of_order_card)),
                view.findViewById(R.id.progress_bar),
                OutOfOrderLayoutBinding.bind(view.findViewById(R.id.out_of_order_layout)));
    }
}
