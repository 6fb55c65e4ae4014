package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.ixlevio.R;

/** View binding of layout vehicle_actions: the live view's row of actions (share, ETA, nearby vehicles, locate) and the passbook card. */
public final class VehicleActionsBinding {
    private final LinearLayout root;
    public final TextView shareLocation;
    public final TextView eta;
    public final TextView nearestVehicle;
    public final TextView locate;
    public final LottieAnimationView passbookAnimationView;
    public final MaterialCardView passbookCard;

    private VehicleActionsBinding(LinearLayout root) {
        this.root = root;
        this.shareLocation = root.findViewById(R.id.vehicle_action_share);
        this.eta = root.findViewById(R.id.vehicle_action_eta);
        this.nearestVehicle = root.findViewById(R.id.vehicle_action_nearest);
        this.locate = root.findViewById(R.id.vehicle_action_locate);
        this.passbookAnimationView = root.findViewById(R.id.passbook_animation_view);
        this.passbookCard = root.findViewById(R.id.passbook_card);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehicleActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehicleActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vehicle_actions, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VehicleActionsBinding bind(View view) {
        return new VehicleActionsBinding((LinearLayout) view);
    }
}
