package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView;

/** View binding of layout activity_landing. */
public final class ActivityLandingBinding {
    private final FrameLayout root;
    public final FooterLandingBinding footer;
    public final View mapCard;
    public final FloatingActionButton vehicleMapFab;
    public final LocoPrimaryStickyButtonView primaryStickyButton;

    private ActivityLandingBinding(FrameLayout root, FooterLandingBinding footer, View mapCard, FloatingActionButton vehicleMapFab, LocoPrimaryStickyButtonView primaryStickyButton) {
        this.root = root;
        this.footer = footer;
        this.mapCard = mapCard;
        this.vehicleMapFab = vehicleMapFab;
        this.primaryStickyButton = primaryStickyButton;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityLandingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_landing, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityLandingBinding bind(View view) {
        return new ActivityLandingBinding((FrameLayout) view,
                FooterLandingBinding.bind(view.findViewById(R.id.footer)),
                view.findViewById(R.id.map_card),
                view.findViewById(R.id.vehicle_map_fab),
                view.findViewById(R.id.primary_sticky_button));
    }
}
