package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout order_item. */
public final class OrderItemBinding {
    private final LinearLayout root;
    public final TextView statusView;
    public final TextView orderTypeView;
    public final TextView firstLabelView;
    public final TextView secondLabelView;
    public final TextView orderIdView;
    public final TextView createdAtView;
    public final TextView updatedAtView;
    public final MaterialButton payNowBtn;
    public final TextView noActionAvailableTv;
    public final ComposeView composeView;
    public final FrameLayout itemContainer;

    private OrderItemBinding(LinearLayout root, TextView statusView, TextView orderTypeView, TextView firstLabelView, TextView secondLabelView, TextView orderIdView, TextView createdAtView, TextView updatedAtView, MaterialButton payNowBtn, TextView noActionAvailableTv, ComposeView composeView, FrameLayout itemContainer) {
        this.root = root;
        this.statusView = statusView;
        this.orderTypeView = orderTypeView;
        this.firstLabelView = firstLabelView;
        this.secondLabelView = secondLabelView;
        this.orderIdView = orderIdView;
        this.createdAtView = createdAtView;
        this.updatedAtView = updatedAtView;
        this.payNowBtn = payNowBtn;
        this.noActionAvailableTv = noActionAvailableTv;
        this.composeView = composeView;
        this.itemContainer = itemContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static OrderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.order_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OrderItemBinding bind(View view) {
        return new OrderItemBinding((LinearLayout) view,
                view.findViewById(R.id.status_view),
                view.findViewById(R.id.order_type_view),
                view.findViewById(R.id.first_label_view),
                view.findViewById(R.id.second_label_view),
                view.findViewById(R.id.order_id_view),
                view.findViewById(R.id.created_at_view),
                view.findViewById(R.id.updated_at_view),
                view.findViewById(R.id.pay_now_btn),
                view.findViewById(R.id.no_action_available_tv),
                view.findViewById(R.id.compose_view),
                view.findViewById(R.id.item_container));
    }
}
