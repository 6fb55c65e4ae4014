package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout movement_item. */
public final class MovementItemBinding {
    private final LinearLayout root;
    public final TextView startTime;
    public final TextView endTime;
    public final TextView startLocation;
    public final TextView endLocation;
    public final TextView duration;
    public final TextView distance;

    private MovementItemBinding(LinearLayout root, TextView startTime, TextView endTime, TextView startLocation, TextView endLocation, TextView duration, TextView distance) {
        this.root = root;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.duration = duration;
        this.distance = distance;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static MovementItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MovementItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.movement_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MovementItemBinding bind(View view) {
        return new MovementItemBinding((LinearLayout) view,
                view.findViewById(R.id.start_time),
                view.findViewById(R.id.end_time),
                view.findViewById(R.id.start_location),
                view.findViewById(R.id.end_location),
                view.findViewById(R.id.duration),
                view.findViewById(R.id.distance));
    }
}
