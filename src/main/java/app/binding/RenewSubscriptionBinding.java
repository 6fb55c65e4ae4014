package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout renew_subscription_app_binding. */
public final class RenewSubscriptionBinding {
    private final LinearLayout root;
    public final TextView licensePlateImage;
    public final TextView cvTruckContainer;

    private RenewSubscriptionBinding(LinearLayout root, TextView licensePlateImage, TextView cvTruckContainer) {
        this.root = root;
        this.licensePlateImage = licensePlateImage;
        this.cvTruckContainer = cvTruckContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RenewSubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RenewSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.renew_subscription_app_binding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RenewSubscriptionBinding bind(View view) {
        return new RenewSubscriptionBinding((LinearLayout) view,
                view.findViewById(R.id.license_plate_image),
                view.findViewById(R.id.cv_truck_container));
    }
}
