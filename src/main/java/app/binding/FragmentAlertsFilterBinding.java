package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout fragment_alerts_filter. */
public final class FragmentAlertsFilterBinding {
    private final LinearLayout root;
    public final ActionButtonsBinding actionButtons;
    public final IncludeLoadingLayoutBinding includeLoadingLayout;
    public final LinearLayout llVehicleFilter;
    public final LinearLayout llOtherFilter;

    private FragmentAlertsFilterBinding(LinearLayout root, ActionButtonsBinding actionButtons, IncludeLoadingLayoutBinding includeLoadingLayout, LinearLayout llVehicleFilter, LinearLayout llOtherFilter) {
        this.root = root;
        this.actionButtons = actionButtons;
        this.includeLoadingLayout = includeLoadingLayout;
        this.llVehicleFilter = llVehicleFilter;
        this.llOtherFilter = llOtherFilter;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentAlertsFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAlertsFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_alerts_filter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentAlertsFilterBinding bind(View view) {
        return new FragmentAlertsFilterBinding((LinearLayout) view,
                ActionButtonsBinding.bind(view.findViewById(R.id.action_buttons)),
                IncludeLoadingLayoutBinding.bind(view.findViewById(R.id.include_loading_layout)),
                view.findViewById(R.id.ll_vehicle_filter),
                view.findViewById(R.id.ll_other_filter));
    }
}
