package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.ixlevio.R;
import com.ixlevio.sensor.viewmodels.SensorInformationViewModel;

/** Binding of the data-bound layout activity_sensor_information, as DataBinderMapperImpl builds it. */
public class ActivitySensorInformationBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.last_updated_tv, 2);
        sViewsWithIds.put(R.id.sensor_recycler_view, 3);
        sViewsWithIds.put(R.id.vehicle_title, 4);
        sViewsWithIds.put(R.id.ll_loader, 5);
    }

    public final SwipeRefreshLayout swipeRefresh;
    public final TextView lastUpdatedTv;
    public final RecyclerView sensorRecyclerView;
    public final TextView vehicleTitle;
    public final LinearLayout llLoader;

    protected SensorInformationViewModel mViewModel;

    public SensorInformationViewModel getViewModel() {
        return mViewModel;
    }

    private long mDirtyFlags = -1L;

    public ActivitySensorInformationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivitySensorInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.lastUpdatedTv = (TextView) bindings[2];
        this.sensorRecyclerView = (RecyclerView) bindings[3];
        this.vehicleTitle = (TextView) bindings[4];
        this.llLoader = (LinearLayout) bindings[5];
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

    public void setViewModel(SensorInformationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public static ActivitySensorInformationBinding bind(View view) {
        return (ActivitySensorInformationBinding) bind(null, view, R.layout.activity_sensor_information);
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
