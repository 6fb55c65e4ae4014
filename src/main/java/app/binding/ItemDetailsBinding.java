package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.R;

/** View binding of layout item_details. */
public final class ItemDetailsBinding {
    private final LinearLayout root;
    public final LocoTextView basePriceText;
    public final LocoTextView durationText;
    public final LocoTextView addonsText;
    public final LocoTextView nameText;
    public final LocoTextView priceLabel;
    public final LocoTextView addonsLabel;

    private ItemDetailsBinding(LinearLayout root, LocoTextView basePriceText, LocoTextView durationText, LocoTextView addonsText, LocoTextView nameText, LocoTextView priceLabel, LocoTextView addonsLabel) {
        this.root = root;
        this.basePriceText = basePriceText;
        this.durationText = durationText;
        this.addonsText = addonsText;
        this.nameText = nameText;
        this.priceLabel = priceLabel;
        this.addonsLabel = addonsLabel;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemDetailsBinding bind(View view) {
        return new ItemDetailsBinding((LinearLayout) view,
                view.findViewById(R.id.base_price_text),
                view.findViewById(R.id.duration_text),
                view.findViewById(R.id.addons_text),
                view.findViewById(R.id.name_text),
                view.findViewById(R.id.price_label),
                view.findViewById(R.id.addons_label));
    }
}
