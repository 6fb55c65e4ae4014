package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout vehicle_icon_item. */
public final class VehicleIconItemBinding {
    private final LinearLayout root;
    public final AppCompatRadioButton radioButton;
    public final ConstraintLayout vehicleCl;
    public final ImageView icon;

    private VehicleIconItemBinding(LinearLayout root, AppCompatRadioButton radioButton, ConstraintLayout vehicleCl, ImageView icon) {
        this.root = root;
        this.radioButton = radioButton;
        this.vehicleCl = vehicleCl;
        this.icon = icon;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehicleIconItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehicleIconItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vehicle_icon_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VehicleIconItemBinding bind(View view) {
        return new VehicleIconItemBinding((LinearLayout) view,
                view.findViewById(R.id.radio_button),
                view.findViewById(R.id.vehicle_cl),
                view.findViewById(R.id.icon));
    }
}
