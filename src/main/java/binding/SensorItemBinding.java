package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout sensor_item. */
public final class SensorItemBinding {
    private final LinearLayout root;
    public final LinearLayout actionView;
    public final TextView sensorNameTv;
    public final TextView sensorValueTv;
    public final ImageView sensorCautionIconIv;

    private SensorItemBinding(LinearLayout root, LinearLayout actionView, TextView sensorNameTv, TextView sensorValueTv, ImageView sensorCautionIconIv) {
        this.root = root;
        this.actionView = actionView;
        this.sensorNameTv = sensorNameTv;
        this.sensorValueTv = sensorValueTv;
        this.sensorCautionIconIv = sensorCautionIconIv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SensorItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SensorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.sensor_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SensorItemBinding bind(View view) {
        return new SensorItemBinding((LinearLayout) view,
                view.findViewById(R.id.action_view),
                view.findViewById(R.id.sensor_name_tv),
                view.findViewById(R.id.sensor_value_tv),
                view.findViewById(R.id.sensor_caution_icon_iv));
    }
}
