package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout device_details. */
public final class DeviceDetailsBinding {
    private final LinearLayout root;
    public final InnerLayoutBinding innerLayout;
    public final LocoTextView deviceNumber;
    public final LocoTextView vehicleNumber;
    public final AppCompatTextView vehicleNumberLabel;
    public final LocoTextView batteryPercentage;
    public final TextView portableText;
    public final LocoButton actionButton;
    public final RecyclerView historyList;
    public final LocoTextView messageText;
    public final TextView statusLabel;

    private DeviceDetailsBinding(LinearLayout root, InnerLayoutBinding innerLayout, LocoTextView deviceNumber, LocoTextView vehicleNumber, AppCompatTextView vehicleNumberLabel, LocoTextView batteryPercentage, TextView portableText, LocoButton actionButton, RecyclerView historyList, LocoTextView messageText, TextView statusLabel) {
        this.root = root;
        this.innerLayout = innerLayout;
        this.deviceNumber = deviceNumber;
        this.vehicleNumber = vehicleNumber;
        this.vehicleNumberLabel = vehicleNumberLabel;
        this.batteryPercentage = batteryPercentage;
        this.portableText = portableText;
        this.actionButton = actionButton;
        this.historyList = historyList;
        this.messageText = messageText;
        this.statusLabel = statusLabel;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DeviceDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeviceDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.device_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DeviceDetailsBinding bind(View view) {
        return new DeviceDetailsBinding((LinearLayout) view,
                InnerLayoutBinding.bind(view.findViewById(R.id.inner_layout)),
                view.findViewById(R.id.device_number),
                view.findViewById(R.id.vehicle_number),
                view.findViewById(R.id.vehicle_number_label),
                view.findViewById(R.id.battery_percentage),
                view.findViewById(R.id.portable_text),
                view.findViewById(R.id.action_button),
                view.findViewById(R.id.history_list),
                view.findViewById(R.id.message_text),
                view.findViewById(R.id.status_label));
    }
}
