package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** Data-binding class of layout vehicle_details_recyclerview_layout; the mapper builds its app.binding.VehicleDetailsRecyclerviewLayoutBinding. */
public abstract class VehicleIconsBinding extends ViewDataBinding {
    public final RecyclerView iconsRecycler;
    public final LinearLayout indicatorsLayout;

    protected VehicleIconsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView iconsRecycler, LinearLayout indicatorsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconsRecycler = iconsRecycler;
        this.indicatorsLayout = indicatorsLayout;
    }

    public static VehicleIconsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehicleIconsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.vehicle_details_recyclerview_layout, parent, attachToParent);
    }

    public static VehicleIconsBinding bind(View view) {
        return (VehicleIconsBinding) bind(null, view, R.layout.vehicle_details_recyclerview_layout);
    }
}
