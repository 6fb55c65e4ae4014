package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout alert_details. */
public final class AlertDetailsBinding {
    private final LinearLayout root;
    public final ChipsBinding chips;

    private AlertDetailsBinding(LinearLayout root, ChipsBinding chips) {
        this.root = root;
        this.chips = chips;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AlertDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlertDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.alert_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AlertDetailsBinding bind(View view) {
        return new AlertDetailsBinding((LinearLayout) view,
                ChipsBinding.bind(view.findViewById(R.id.chips)));
    }
}
