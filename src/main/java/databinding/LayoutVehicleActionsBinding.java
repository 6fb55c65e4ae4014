package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.ixlevio.R;

/** View binding of layout layout_vehicle_actions. */
public final class LayoutVehicleActionsBinding {
    private final LinearLayout root;
    public final LottieAnimationView passbookAnimationView;
    public final MaterialCardView passbookCard;

    private LayoutVehicleActionsBinding(LinearLayout root, LottieAnimationView passbookAnimationView, MaterialCardView passbookCard) {
        this.root = root;
        this.passbookAnimationView = passbookAnimationView;
        this.passbookCard = passbookCard;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutVehicleActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutVehicleActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_vehicle_actions, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutVehicleActionsBinding bind(View view) {
        return new LayoutVehicleActionsBinding((LinearLayout) view,
                view.findViewById(R.id.passbook_animation_view),
                view.findViewById(R.id.passbook_card));
    }
}
