package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout order_detail. */
public final class OrderDetailBinding {
    private final LinearLayout root;
    public final OrderDetailSectionBinding orderDetailSection;
    public final PaymentDetailSectionBinding paymentDetailSection;
    public final RecyclerView recyclerView;
    public final ProgressBar llLoader;

    private OrderDetailBinding(LinearLayout root, OrderDetailSectionBinding orderDetailSection, PaymentDetailSectionBinding paymentDetailSection, RecyclerView recyclerView, ProgressBar llLoader) {
        this.root = root;
        this.orderDetailSection = orderDetailSection;
        this.paymentDetailSection = paymentDetailSection;
        this.recyclerView = recyclerView;
        this.llLoader = llLoader;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static OrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.order_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OrderDetailBinding bind(View view) {
        return new OrderDetailBinding((LinearLayout) view,
                OrderDetailSectionBinding.bind(view.findViewById(R.id.order_detail_section)),
                PaymentDetailSectionBinding.bind(view.findViewById(R.id.payment_detail_section)),
                view.findViewById(R.id.recycler_view),
                view.findViewById(R.id.ll_loader));
    }
}
