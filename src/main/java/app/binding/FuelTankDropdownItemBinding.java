package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout fuel_tank_dropdown_item. */
public final class FuelTankDropdownItemBinding {
    private final TextView root;
    public final TextView tankNameText;

    private FuelTankDropdownItemBinding(TextView root, TextView tankNameText) {
        this.root = root;
        this.tankNameText = tankNameText;
    }

    public TextView getRoot() {
        return root;
    }

    public static FuelTankDropdownItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FuelTankDropdownItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fuel_tank_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FuelTankDropdownItemBinding bind(View view) {
        return new FuelTankDropdownItemBinding((TextView) view,
                (TextView) view);
    }
}
