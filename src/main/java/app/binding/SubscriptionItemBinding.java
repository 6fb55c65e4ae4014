package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.google.android.flexbox.FlexboxLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;

/** View binding of layout subscription_item. */
public final class SubscriptionItemBinding {
    private final LocoConstraintLayoutCard root;
    public final ComposeView locoSeparatorComposeVew;
    public final CompoundButton checkBox;
    public final LocoConstraintLayoutCard containerCl;
    public final TextView titleTv;
    public final LocoTextView subscriptionIdTv;
    public final LocoTextView expiryDateValueTv;
    public final FlexboxLayout flexBox;
    public final LocoTextView expiryDateTv;

    private SubscriptionItemBinding(LocoConstraintLayoutCard root, ComposeView locoSeparatorComposeVew, CompoundButton checkBox, LocoConstraintLayoutCard containerCl, TextView titleTv, LocoTextView subscriptionIdTv, LocoTextView expiryDateValueTv, FlexboxLayout flexBox, LocoTextView expiryDateTv) {
        this.root = root;
        this.locoSeparatorComposeVew = locoSeparatorComposeVew;
        this.checkBox = checkBox;
        this.containerCl = containerCl;
        this.titleTv = titleTv;
        this.subscriptionIdTv = subscriptionIdTv;
        this.expiryDateValueTv = expiryDateValueTv;
        this.flexBox = flexBox;
        this.expiryDateTv = expiryDateTv;
    }

    public LocoConstraintLayoutCard getRoot() {
        return root;
    }

    public static SubscriptionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SubscriptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.subscription_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SubscriptionItemBinding bind(View view) {
        return new SubscriptionItemBinding((LocoConstraintLayoutCard) view,
                view.findViewById(R.id.loco_separator_compose_vew),
                view.findViewById(R.id.check_box),
                view.findViewById(R.id.container_cl),
                view.findViewById(R.id.title_tv),
                view.findViewById(R.id.subscription_id_tv),
                view.findViewById(R.id.expiry_date_value_tv),
                view.findViewById(R.id.flex_box),
                view.findViewById(R.id.expiry_date_tv));
    }
}
