package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoSwitchCompat;

/** View binding of layout map_controls_content. */
public final class MapControlsContentBinding {
    private final LinearLayout root;
    public final View terrainIcon;
    public final TextView terrainTv;
    public final View satelliteIcon;
    public final TextView satelliteTv;
    public final TextView trafficTv;
    public final ImageView trafficIv;
    public final LocoSwitchCompat vehicleNumberSwitch;
    public final AppCompatTextView vehicleNumberTv;
    public final View trafficLayout;
    public final View terrainLayout;
    public final View satelliteLayout;

    private MapControlsContentBinding(LinearLayout root, View terrainIcon, TextView terrainTv, View satelliteIcon, TextView satelliteTv, TextView trafficTv, ImageView trafficIv, LocoSwitchCompat vehicleNumberSwitch, AppCompatTextView vehicleNumberTv, View trafficLayout, View terrainLayout, View satelliteLayout) {
        this.root = root;
        this.terrainIcon = terrainIcon;
        this.terrainTv = terrainTv;
        this.satelliteIcon = satelliteIcon;
        this.satelliteTv = satelliteTv;
        this.trafficTv = trafficTv;
        this.trafficIv = trafficIv;
        this.vehicleNumberSwitch = vehicleNumberSwitch;
        this.vehicleNumberTv = vehicleNumberTv;
        this.trafficLayout = trafficLayout;
        this.terrainLayout = terrainLayout;
        this.satelliteLayout = satelliteLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static MapControlsContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MapControlsContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.map_controls_content, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MapControlsContentBinding bind(View view) {
        return new MapControlsContentBinding((LinearLayout) view,
                view.findViewById(R.id.terrain_icon),
                view.findViewById(R.id.terrain_tv),
                view.findViewById(R.id.satellite_icon),
                view.findViewById(R.id.satellite_tv),
                view.findViewById(R.id.traffic_tv),
                view.findViewById(R.id.traffic_iv),
                view.findViewById(R.id.vehicle_number_switch),
                view.findViewById(R.id.vehicle_number_tv),
                view.findViewById(R.id.traffic_layout),
                view.findViewById(R.id.terrain_layout),
                view.findViewById(R.id.satellite_layout));
    }
}
