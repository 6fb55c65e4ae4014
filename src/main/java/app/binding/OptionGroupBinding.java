package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout option_group. */
public final class OptionGroupBinding {
    private final LinearLayout root;
    public final TextView txtLabel;
    public final LinearLayout layoutOptionsContainer;

    private OptionGroupBinding(LinearLayout root, TextView txtLabel, LinearLayout layoutOptionsContainer) {
        this.root = root;
        this.txtLabel = txtLabel;
        this.layoutOptionsContainer = layoutOptionsContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static OptionGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OptionGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.option_group, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OptionGroupBinding bind(View view) {
        return new OptionGroupBinding((LinearLayout) view, view.findViewById(R.id.txt_label), view.findViewById(R.id.layout_options_container));
    }
}
