package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout item_display_lable_and_value. */
public final class ItemDisplayLableAndValueBinding {
    private final LinearLayout root;
    public final LocoTextView fieldLabel;
    public final LocoTextView fieldValue;

    private ItemDisplayLableAndValueBinding(LinearLayout root, LocoTextView fieldLabel, LocoTextView fieldValue) {
        this.root = root;
        this.fieldLabel = fieldLabel;
        this.fieldValue = fieldValue;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemDisplayLableAndValueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDisplayLableAndValueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_display_lable_and_value, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemDisplayLableAndValueBinding bind(View view) {
        return new ItemDisplayLableAndValueBinding((LinearLayout) view,
                view.findViewById(R.id.field_label),
                view.findViewById(R.id.field_value));
    }
}
