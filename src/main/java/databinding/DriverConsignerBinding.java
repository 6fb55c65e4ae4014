package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout driver_consigner. */
public final class DriverConsignerBinding {
    private final LinearLayout root;
    public final ConstraintLayout clDriverConsignerLayout;
    public final TextView tvAssignDriverInactive;
    public final RelativeLayout rlAssignDriverActive;
    public final TextView tvAssignDutyInactive;
    public final View viewDriverConsignerDivider;
    public final RelativeLayout rlAssignDutyActive;
    public final View ibExpandCollapse;
    public final TextView driverName;
    public final TextView companyName;
    public final TextView driverHint;
    public final View callDriverButton;
    public final View editDriverButton;
    public final TextView endDutyTv;

    private DriverConsignerBinding(LinearLayout root, ConstraintLayout clDriverConsignerLayout, TextView tvAssignDriverInactive, RelativeLayout rlAssignDriverActive, TextView tvAssignDutyInactive, View viewDriverConsignerDivider, RelativeLayout rlAssignDutyActive, View ibExpandCollapse, TextView driverName, TextView companyName, TextView driverHint, View callDriverButton, View editDriverButton, TextView endDutyTv) {
        this.root = root;
        this.clDriverConsignerLayout = clDriverConsignerLayout;
        this.tvAssignDriverInactive = tvAssignDriverInactive;
        this.rlAssignDriverActive = rlAssignDriverActive;
        this.tvAssignDutyInactive = tvAssignDutyInactive;
        this.viewDriverConsignerDivider = viewDriverConsignerDivider;
        this.rlAssignDutyActive = rlAssignDutyActive;
        this.ibExpandCollapse = ibExpandCollapse;
        this.driverName = driverName;
        this.companyName = companyName;
        this.driverHint = driverHint;
        this.callDriverButton = callDriverButton;
        this.editDriverButton = editDriverButton;
        this.endDutyTv = endDutyTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DriverConsignerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DriverConsignerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.driver_consigner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DriverConsignerBinding bind(View view) {
        return new DriverConsignerBinding((LinearLayout) view,
                view.findViewById(R.id.cl_driver_consigner_layout),
                view.findViewById(R.id.tv_assign_driver_inactive),
                view.findViewById(R.id.rl_assign_driver_active),
                view.findViewById(R.id.tv_assign_duty_inactive),
                view.findViewById(R.id.view_driver_consigner_divider),
                view.findViewById(R.id.rl_assign_duty_active),
                view.findViewById(R.id.ib_expand_collapse),
                view.findViewById(R.id.driver_name),
                view.findViewById(R.id.company_name),
                view.findViewById(R.id.driver_hint),
                view.findViewById(R.id.call_driver_button),
                view.findViewById(R.id.edit_driver_button),
                view.findViewById(R.id.end_duty_tv));
    }
}
