package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** Data-binding class of layout vehicle_details_layout; the mapper builds its app.binding.VehicleDetailsLayoutBinding. */
public abstract class VehicleDetailsBinding extends ViewDataBinding {
    public final ImageView editDisplayNumberIv;
    public final EditText displayNumberEditText;
    public final FrameLayout displayNumberContainer;
    public final MaterialButton saveButton;
    public final TextView odometerTv;
    public final TextView numberTv;
    public final TextView deviceTypeTv;
    public final TextView serialNumberTv;
    public final TextView installedDateTv;
    public final TextView subscriptionExpiryTv;
    public final LinearLayout subscriptionDetailView;

    protected VehicleDetailsBinding(Object bindingComponent, View root, int localFieldCount, ImageView editDisplayNumberIv, EditText displayNumberEditText, FrameLayout displayNumberContainer, MaterialButton saveButton, TextView odometerTv, TextView numberTv, TextView deviceTypeTv, TextView serialNumberTv, TextView installedDateTv, TextView subscriptionExpiryTv, LinearLayout subscriptionDetailView) {
        super(bindingComponent, root, localFieldCount);
        this.editDisplayNumberIv = editDisplayNumberIv;
        this.displayNumberEditText = displayNumberEditText;
        this.displayNumberContainer = displayNumberContainer;
        this.saveButton = saveButton;
        this.odometerTv = odometerTv;
        this.numberTv = numberTv;
        this.deviceTypeTv = deviceTypeTv;
        this.serialNumberTv = serialNumberTv;
        this.installedDateTv = installedDateTv;
        this.subscriptionExpiryTv = subscriptionExpiryTv;
        this.subscriptionDetailView = subscriptionDetailView;
    }

    public static VehicleDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehicleDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.vehicle_details_layout, parent, attachToParent);
    }

    public static VehicleDetailsBinding bind(View view) {
        return (VehicleDetailsBinding) bind(null, view, R.layout.vehicle_details_layout);
    }
}
