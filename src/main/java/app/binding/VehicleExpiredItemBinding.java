package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout vehicle_expired_item. */
public final class VehicleExpiredItemBinding {
    private final LinearLayout root;
    public final LocoTextView vehicleNumber;
    public final ExpiryLayoutBinding expiryLayout;
    public final LocoTextView requestRaisedTv;

    private VehicleExpiredItemBinding(LinearLayout root, LocoTextView vehicleNumber, ExpiryLayoutBinding expiryLayout, LocoTextView requestRaisedTv) {
        this.root = root;
        this.vehicleNumber = vehicleNumber;
        this.expiryLayout = expiryLayout;
        this.requestRaisedTv = requestRaisedTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehicleExpiredItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehicleExpiredItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vehicle_expired_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VehicleExpiredItemBinding bind(View view) {
        return new VehicleExpiredItemBinding((LinearLayout) view,
                view.findViewById(R.id.vehicle_number),
                ExpiryLayoutBinding.bind(view.findViewById(R.id.expiry_layout)),
                view.findViewById(R.id.request_raised_tv));
    }
}
