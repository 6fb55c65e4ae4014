package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout discount_code_item. */
public final class DiscountCodeItemBinding {
    private final ConstraintLayout root;
    public final TextView durationTv;
    public final LocoTextView durationDescriptionTv;
    public final LocoTextView discountTv;

    private DiscountCodeItemBinding(ConstraintLayout root, TextView durationTv, LocoTextView durationDescriptionTv, LocoTextView discountTv) {
        this.root = root;
        this.durationTv = durationTv;
        this.durationDescriptionTv = durationDescriptionTv;
        this.discountTv = discountTv;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DiscountCodeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DiscountCodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.discount_code_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DiscountCodeItemBinding bind(View view) {
        return new DiscountCodeItemBinding((ConstraintLayout) view,
                view.findViewById(R.id.duration_tv),
                view.findViewById(R.id.duration_description_tv),
                view.findViewById(R.id.discount_tv));
    }
}
