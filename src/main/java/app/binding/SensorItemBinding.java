package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;

/** View binding of layout sensor_item_app_binding. */
public final class SensorItemBinding {
    private final LinearLayout root;
    public final TextView sensorNameTv;
    public final TextView sensorValueTv;
    public final AppCompatImageView sensorCautionIconIv;
    public final LocoImageView sensorWarningIv;
    public final View sensorCard;

    private SensorItemBinding(LinearLayout root, TextView sensorNameTv, TextView sensorValueTv, AppCompatImageView sensorCautionIconIv, LocoImageView sensorWarningIv, View sensorCard) {
        this.root = root;
        this.sensorNameTv = sensorNameTv;
        this.sensorValueTv = sensorValueTv;
        this.sensorCautionIconIv = sensorCautionIconIv;
        this.sensorWarningIv = sensorWarningIv;
        this.sensorCard = sensorCard;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SensorItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SensorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.sensor_item_app_binding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SensorItemBinding bind(View view) {
        return new SensorItemBinding((LinearLayout) view,
                view.findViewById(R.id.sensor_name_tv),
                view.findViewById(R.id.sensor_value_tv),
                view.findViewById(R.id.sensor_caution_icon_iv),
                view.findViewById(R.id.sensor_warning_iv),
                view.findViewById(R.id.sensor_card));
    }
}
