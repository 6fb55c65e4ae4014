package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout order_detail_section_databinding. */
public final class OrderDetailSectionBinding {
    private final LinearLayout root;
    public final TextView orderIdLabelTv;
    public final TextView orderTypeLabelTv;
    public final TextView createdAtLabelTv;
    public final TextView updatedAtLabelTv;
    public final TextView orderStatusLabelTv;
    public final TextView orderTypeValueTv;
    public final TextView createAtDateTv;
    public final TextView lastUpdatedAtTv;
    public final TextView paymentStatusValueTv;
    public final TextView orderStatusValueTv;
    public final FrameLayout orderDetailContainer;

    private OrderDetailSectionBinding(LinearLayout root, TextView orderIdLabelTv, TextView orderTypeLabelTv, TextView createdAtLabelTv, TextView updatedAtLabelTv, TextView orderStatusLabelTv, TextView orderTypeValueTv, TextView createAtDateTv, TextView lastUpdatedAtTv, TextView paymentStatusValueTv, TextView orderStatusValueTv, FrameLayout orderDetailContainer) {
        this.root = root;
        this.orderIdLabelTv = orderIdLabelTv;
        this.orderTypeLabelTv = orderTypeLabelTv;
        this.createdAtLabelTv = createdAtLabelTv;
        this.updatedAtLabelTv = updatedAtLabelTv;
        this.orderStatusLabelTv = orderStatusLabelTv;
        this.orderTypeValueTv = orderTypeValueTv;
        this.createAtDateTv = createAtDateTv;
        this.lastUpdatedAtTv = lastUpdatedAtTv;
        this.paymentStatusValueTv = paymentStatusValueTv;
        this.orderStatusValueTv = orderStatusValueTv;
        this.orderDetailContainer = orderDetailContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static OrderDetailSectionBinding bind(View view) {
        return new OrderDetailSectionBinding((LinearLayout) view,
                view.findViewById(R.id.order_id_label_tv),
                view.findViewById(R.id.order_type_label_tv),
                view.findViewById(R.id.created_at_label_tv),
                view.findViewById(R.id.updated_at_label_tv),
                view.findViewById(R.id.order_status_label_tv),
                view.findViewById(R.id.order_type_value_tv),
                view.findViewById(R.id.create_at_date_tv),
                view.findViewById(R.id.last_updated_at_tv),
                view.findViewById(R.id.payment_status_value_tv),
                view.findViewById(R.id.order_status_value_tv),
                view.findViewById(R.id.order_detail_container));
    }
}
