package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;

/** View binding of layout vehicle_icon. */
public final class VehicleIconBinding {
    private final LinearLayout root;
    public final LocoImageView iconIv;

    private VehicleIconBinding(LinearLayout root, LocoImageView iconIv) {
        this.root = root;
        this.iconIv = iconIv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehicleIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehicleIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vehicle_icon, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VehicleIconBinding bind(View view) {
        return new VehicleIconBinding((LinearLayout) view,
                view.findViewById(R.id.icon_iv));
    }
}
