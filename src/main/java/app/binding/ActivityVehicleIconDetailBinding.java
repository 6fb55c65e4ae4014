package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlevio.R;
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel;

/** Binding of the data-bound layout activity_vehicle_icon_detail, as DataBinderMapperImpl builds it. */
public class ActivityVehicleIconDetailBinding extends ActivityBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vehicle_icons_include, 1);
        sViewsWithIds.put(R.id.vehicle_details_include, 2);
        sViewsWithIds.put(R.id.loader_layout, 3);
        sViewsWithIds.put(R.id.root_layout, 4);
    }

    private long mDirtyFlags = -1L;

    public ActivityVehicleIconDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityVehicleIconDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (VehicleIconsBinding) bind(bindingComponent, (View) bindings[1], R.layout.vehicle_details_recyclerview_layout),
                (VehicleDetailsBinding) bind(bindingComponent, (View) bindings[2], R.layout.vehicle_details_layout),
                ViewLoaderBinding.bind((View) bindings[3]),
                (LinearLayout) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(VehicleIconDetailsActivityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout has no binding expressions: the screen sets its views itself. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
