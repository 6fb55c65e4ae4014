package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout fuel_tank_item. */
public final class FuelTankItemBinding {
    private final ConstraintLayout root;
    public final TextView tankNameText;

    private FuelTankItemBinding(ConstraintLayout root, TextView tankNameText) {
        this.root = root;
        this.tankNameText = tankNameText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FuelTankItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FuelTankItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fuel_tank_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FuelTankItemBinding bind(View view) {
        return new FuelTankItemBinding((ConstraintLayout) view,
                view.findViewById(R.id.tank_name_text));
    }
}
