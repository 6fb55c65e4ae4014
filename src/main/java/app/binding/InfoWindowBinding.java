package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout info_window: a nearby vehicle's marker window. */
public final class InfoWindowBinding {
    private final LinearLayout root;
    public final TextView vehicleNumber;
    public final TextView time;

    private InfoWindowBinding(LinearLayout root) {
        this.root = root;
        this.vehicleNumber = root.findViewById(R.id.info_vehicle_number);
        this.time = root.findViewById(R.id.info_time);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static InfoWindowBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.info_window, null, false);
        return new InfoWindowBinding((LinearLayout) view);
    }
}
