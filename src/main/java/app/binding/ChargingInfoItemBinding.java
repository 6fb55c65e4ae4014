package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout charging_info_item. */
public final class ChargingInfoItemBinding {
    private final ConstraintLayout root;
    public final TextView title;
    public final TextView value;
    public final View background;

    private ChargingInfoItemBinding(ConstraintLayout root, TextView title, TextView value, View background) {
        this.root = root;
        this.title = title;
        this.value = value;
        this.background = background;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ChargingInfoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChargingInfoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.charging_info_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChargingInfoItemBinding bind(View view) {
        return new ChargingInfoItemBinding((ConstraintLayout) view,
                view.findViewById(R.id.title),
                view.findViewById(R.id.value),
                view.findViewById(R.id.background));
    }
}
