package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;

/** View binding of layout fragment_alerts_filter. */
public final class FragmentAlertsFilterBinding {
    private final LinearLayout root;
    public final TextView tvDateRangePicker;
    public final View vDateRange;
    public final LinearLayout llOtherFilter;
    public final LinearLayout llVehicleFilter;
    public final LocoDualHorizontalButtons actionButtons;
    public final IncludeLoadingLayoutBinding includeLoadingLayout;

    private FragmentAlertsFilterBinding(LinearLayout root, TextView tvDateRangePicker, View vDateRange, LinearLayout llOtherFilter, LinearLayout llVehicleFilter, LocoDualHorizontalButtons actionButtons, IncludeLoadingLayoutBinding includeLoadingLayout) {
        this.root = root;
        this.tvDateRangePicker = tvDateRangePicker;
        this.vDateRange = vDateRange;
        this.llOtherFilter = llOtherFilter;
        this.llVehicleFilter = llVehicleFilter;
        this.actionButtons = actionButtons;
        this.includeLoadingLayout = includeLoadingLayout;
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
                view.findViewById(R.id.tv_date_range_picker),
                view.findViewById(R.id.v_date_range),
                view.findViewById(R.id.ll_other_filter),
                view.findViewById(R.id.ll_vehicle_filter),
                view.findViewById(R.id.action_buttons),
                IncludeLoadingLayoutBinding.bind(view.findViewById(R.id.include_loading_layout)));
    }
}
