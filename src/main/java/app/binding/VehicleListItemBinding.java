package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;

/** View binding of layout vehicle_active_item: one vehicle row of the vehicle list. */
public final class VehicleListItemBinding {
    private final LinearLayout root;
    public final TextView vehicleNumberTv;
    public final LocoImageView evIcon;
    public final LocoImageView vtAvailableIv;
    public final TextView vehicleStateTv;
    public final ConstraintLayout movementStatusLayout;
    public final LocoTextView movementStatusTv;
    public final LocoImageView movementInfoIv;
    public final TextView speedTv;
    public final LocoTextView locationTv;
    public final NoLocationLayout noLocationLayout;
    public final LocoTextView lastUpdatedTv;
    public final LinearLayoutCompat vehicleStateHolderContainer;
    public final StateBinding vehicleStateExpire;
    public final StateBinding bmsStateCharging;
    public final StateBinding bmsStateDischarging;
    public final LinearLayoutCompat vehicleProgressStateHolderContainer;
    public final ProgressStateBinding vehicleProgressStateHolder;
    public final ProgressStateBinding bmsProgressChargingStateHolder;
    public final ProgressStateBinding bmsProgressDischargingStateHolder;
    public final ExpiryLayoutBinding expireLayout;
    public final LocoTextView requestRaisedTv;
    public final DtcLayout dtcLayout;
    public final LinearLayoutCompat sensorLayout;
    public final FlexboxLayout sensorFlexboxLayout;
    public final LocoProgressBar sensorLoader;
    public final LocoTextView moreTv;
    public final View lineView;
    public final FastagLayoutBinding fastagLayout;
    public final ResetDeviceBinding resetDeviceLayout;
    public final TroubleshootLayout troubleshootLayout;

    private VehicleListItemBinding(LinearLayout root) {
        this.root = root;
        vehicleNumberTv = root.findViewById(R.id.vehicle_number_tv);
        evIcon = root.findViewById(R.id.ev_icon);
        vtAvailableIv = root.findViewById(R.id.vt_available_iv);
        vehicleStateTv = root.findViewById(R.id.vehicle_state_tv);
        movementStatusLayout = root.findViewById(R.id.movement_status_layout);
        movementStatusTv = root.findViewById(R.id.movement_status_tv);
        movementInfoIv = root.findViewById(R.id.movement_info_iv);
        speedTv = root.findViewById(R.id.speed_tv);
        locationTv = root.findViewById(R.id.location_tv);
        noLocationLayout = new NoLocationLayout(root.findViewById(R.id.no_location_layout));
        lastUpdatedTv = root.findViewById(R.id.last_updated_tv);
        vehicleStateHolderContainer = root.findViewById(R.id.vehicle_state_holder_container);
        vehicleStateExpire = StateBinding.bind(root.findViewById(R.id.vehicle_state_expire));
        bmsStateCharging = StateBinding.bind(root.findViewById(R.id.bms_state_charging));
        bmsStateDischarging = StateBinding.bind(root.findViewById(R.id.bms_state_discharging));
        vehicleProgressStateHolderContainer = root.findViewById(R.id.vehicle_progress_state_holder_container);
        vehicleProgressStateHolder = ProgressStateBinding.bind(root.findViewById(R.id.vehicle_progress_state_holder));
        bmsProgressChargingStateHolder = ProgressStateBinding.bind(root.findViewById(R.id.bms_progress_charging_state_holder));
        bmsProgressDischargingStateHolder = ProgressStateBinding.bind(root.findViewById(R.id.bms_progress_discharging_state_holder));
        expireLayout = ExpiryLayoutBinding.bind(root.findViewById(R.id.expire_layout));
        requestRaisedTv = root.findViewById(R.id.request_raised_tv);
        dtcLayout = new DtcLayout(root.findViewById(R.id.dtc_layout));
        sensorLayout = root.findViewById(R.id.sensor_layout);
        sensorFlexboxLayout = root.findViewById(R.id.sensor_flexbox_layout);
        sensorLoader = root.findViewById(R.id.sensor_loader);
        moreTv = root.findViewById(R.id.more_tv);
        lineView = root.findViewById(R.id.line_view);
        fastagLayout = FastagLayoutBinding.bind(root.findViewById(R.id.fastag_layout));
        resetDeviceLayout = ResetDeviceBinding.bind(root.findViewById(R.id.reset_device_layout));
        troubleshootLayout = new TroubleshootLayout(root.findViewById(R.id.troubleshoot_layout));
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehicleListItemBinding bind(View view) {
        return new VehicleListItemBinding((LinearLayout) view);
    }

    /** The row's note that the vehicle has no location yet. */
    public static final class NoLocationLayout {
        private final RelativeLayout root;

        NoLocationLayout(RelativeLayout root) {
            this.root = root;
        }

        public RelativeLayout getRoot() {
            return root;
        }
    }

    /** The count of the vehicle's fault codes. */
    public static final class DtcLayout {
        public final LocoTextView dtcFaultsTv;

        DtcLayout(View root) {
            dtcFaultsTv = root.findViewById(R.id.dtc_faults_tv);
        }
    }

    /** The link to the vehicle on the map, for a vehicle whose device needs a look. */
    public static final class TroubleshootLayout {
        private final LocoTextView root;

        TroubleshootLayout(LocoTextView root) {
            this.root = root;
        }

        public LocoTextView getRoot() {
            return root;
        }
    }
}
