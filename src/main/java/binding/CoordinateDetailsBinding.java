package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoProgressBar;

/** View binding of layout coordinate_details. */
public final class CoordinateDetailsBinding {
    private final LinearLayout root;
    public final TextView tvCordinateDailogLocationAdd;
    public final TextView tvCordinateDailogLocationTimeValue;
    public final TextView tvCordinateDailogLocationSpeedValue;
    public final TextView tvCordinateDailogLocationTrvTimeValue;
    public final TextView tvCoordinateDailogHeading;
    public final TextView tvCordinateDailogLocation;
    public final TextView tvCordinateDailogLocationTime;
    public final TextView tvCordinateDailogLocationSpeed;
    public final TextView tvCordinateDailogLocationTrvTime;
    public final MaterialButton closeButton;
    public final LocoProgressBar coordinateProgressbar;

    private CoordinateDetailsBinding(LinearLayout root, TextView tvCordinateDailogLocationAdd, TextView tvCordinateDailogLocationTimeValue, TextView tvCordinateDailogLocationSpeedValue, TextView tvCordinateDailogLocationTrvTimeValue, TextView tvCoordinateDailogHeading, TextView tvCordinateDailogLocation, TextView tvCordinateDailogLocationTime, TextView tvCordinateDailogLocationSpeed, TextView tvCordinateDailogLocationTrvTime, MaterialButton closeButton, LocoProgressBar coordinateProgressbar) {
        this.root = root;
        this.tvCordinateDailogLocationAdd = tvCordinateDailogLocationAdd;
        this.tvCordinateDailogLocationTimeValue = tvCordinateDailogLocationTimeValue;
        this.tvCordinateDailogLocationSpeedValue = tvCordinateDailogLocationSpeedValue;
        this.tvCordinateDailogLocationTrvTimeValue = tvCordinateDailogLocationTrvTimeValue;
        this.tvCoordinateDailogHeading = tvCoordinateDailogHeading;
        this.tvCordinateDailogLocation = tvCordinateDailogLocation;
        this.tvCordinateDailogLocationTime = tvCordinateDailogLocationTime;
        this.tvCordinateDailogLocationSpeed = tvCordinateDailogLocationSpeed;
        this.tvCordinateDailogLocationTrvTime = tvCordinateDailogLocationTrvTime;
        this.closeButton = closeButton;
        this.coordinateProgressbar = coordinateProgressbar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CoordinateDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoordinateDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.coordinate_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CoordinateDetailsBinding bind(View view) {
        return new CoordinateDetailsBinding((LinearLayout) view,
                view.findViewById(R.id.tv_cordinate_dailog_location_add),
                view.findViewById(R.id.tv_cordinate_dailog_location_time_value),
                view.findViewById(R.id.tv_cordinate_dailog_location_speed_value),
                view.findViewById(R.id.tv_cordinate_dailog_location_trv_time_value),
                view.findViewById(R.id.tv_coordinate_dailog_heading),
                view.findViewById(R.id.tv_cordinate_dailog_location),
                view.findViewById(R.id.tv_cordinate_dailog_location_time),
                view.findViewById(R.id.tv_cordinate_dailog_location_speed),
                view.findViewById(R.id.tv_cordinate_dailog_location_trv_time),
                view.findViewById(R.id.close_button),
                view.findViewById(R.id.coordinate_progressbar));
    }
}
