package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;

/** View binding of layout fuel_tank. */
public final class FuelTankBinding {
    private final LinearLayout root;
    public final RecyclerView fuelEventRecycler;
    public final TabLayout refuelTabLayout;
    public final HeaderRowBinding headerRow;
    public final EmptyStateBinding emptyState;

    private FuelTankBinding(LinearLayout root, RecyclerView fuelEventRecycler, TabLayout refuelTabLayout, HeaderRowBinding headerRow, EmptyStateBinding emptyState) {
        this.root = root;
        this.fuelEventRecycler = fuelEventRecycler;
        this.refuelTabLayout = refuelTabLayout;
        this.headerRow = headerRow;
        this.emptyState = emptyState;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FuelTankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FuelTankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fuel_tank, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FuelTankBinding bind(View view) {
        return new FuelTankBinding((LinearLayout) view,
                view.findViewById(R.id.fuel_event_recycler),
                view.findViewById(R.id.refuel_tab_layout),
                HeaderRowBinding.bind(view.findViewById(R.id.header_row)),
                EmptyStateBinding.bind(view.findViewById(R.id.empty_state)));
    }
}
