package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;

/** View binding of layout item_subscription_detail. */
public final class ItemSubscriptionDetailBinding {
    private final LocoConstraintLayoutCard root;
    public final TextView assetText;
    public final TextView codeText;
    public final TextView statusText;
    public final TextView amountText;
    public final TextView cardText;
    public final TextView planText;
    public final TextView expiryText;
    public final TextView validityText;
    public final TextView daysText;
    public final ComposeView composeView;

    private ItemSubscriptionDetailBinding(LocoConstraintLayoutCard root, TextView assetText, TextView codeText, TextView statusText, TextView amountText, TextView cardText, TextView planText, TextView expiryText, TextView validityText, TextView daysText, ComposeView composeView) {
        this.root = root;
        this.assetText = assetText;
        this.codeText = codeText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.cardText = cardText;
        this.planText = planText;
        this.expiryText = expiryText;
        this.validityText = validityText;
        this.daysText = daysText;
        this.composeView = composeView;
    }

    public LocoConstraintLayoutCard getRoot() {
        return root;
    }

    public static ItemSubscriptionDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSubscriptionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_subscription_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemSubscriptionDetailBinding bind(View view) {
        return new ItemSubscriptionDetailBinding((LocoConstraintLayoutCard) view,
                view.findViewById(R.id.asset_text),
                view.findViewById(R.id.code_text),
                view.findViewById(R.id.status_text),
                view.findViewById(R.id.amount_text),
                view.findViewById(R.id.card_text),
                view.findViewById(R.id.plan_text),
                view.findViewById(R.id.expiry_text),
                view.findViewById(R.id.validity_text),
                view.findViewById(R.id.days_text),
                view.findViewById(R.id.compose_view));
    }
}
