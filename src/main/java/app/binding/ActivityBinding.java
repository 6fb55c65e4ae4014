package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixlevio.R;
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel;

/** Data-binding class of layout activity_vehicle_icon_detail; the mapper builds its app.binding.ActivityVehicleIconDetailBinding. */
public abstract class ActivityBinding extends ViewDataBinding {
    public final VehicleIconsBinding vehicleIconsInclude;
    public final VehicleDetailsBinding vehicleDetailsInclude;
    public final ViewLoaderBinding loaderLayout;
    public final LinearLayout rootLayout;

    protected VehicleIconDetailsActivityViewModel mViewModel;

    public VehicleIconDetailsActivityViewModel getViewModel() {
        return mViewModel;
    }

    protected ActivityBinding(Object bindingComponent, View root, int localFieldCount, VehicleIconsBinding vehicleIconsInclude, VehicleDetailsBinding vehicleDetailsInclude, ViewLoaderBinding loaderLayout, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.vehicleIconsInclude = vehicleIconsInclude;
        this.vehicleDetailsInclude = vehicleDetailsInclude;
        this.loaderLayout = loaderLayout;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(VehicleIconDetailsActivityViewModel viewModel);

    public static ActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_vehicle_icon_detail, parent, attachToParent);
    }

    public static ActivityBinding bind(View view) {
        return (ActivityBinding) bind(null, view, R.layout.activity_vehicle_icon_detail);
    }
}
