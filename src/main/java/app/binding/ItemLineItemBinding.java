package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout item_line_item. */
public final class ItemLineItemBinding {
    private final ConstraintLayout root;
    public final TextView addonsText;
    public final TextView nameText;
    public final TextView quantityPriceText;
    public final ComposeView composeView;

    private ItemLineItemBinding(ConstraintLayout root, TextView addonsText, TextView nameText, TextView quantityPriceText, ComposeView composeView) {
        this.root = root;
        this.addonsText = addonsText;
        this.nameText = nameText;
        this.quantityPriceText = quantityPriceText;
        this.composeView = composeView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemLineItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_line_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemLineItemBinding bind(View view) {
        return new ItemLineItemBinding((ConstraintLayout) view,
                view.findViewById(R.id.addons_text),
                view.findViewById(R.id.name_text),
                view.findViewById(R.id.quantity_price_text),
                view.findViewById(R.id.compose_view));
    }
}
