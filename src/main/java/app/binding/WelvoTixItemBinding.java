package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout welvo_tix_item. */
public final class WelvoTixItemBinding {
    private final LinearLayout root;
    public final TextView location;
    public final TextView distanceText;
    public final TextView speedText;
    public final TextView startTimeText;
    public final TextView startDateText;
    public final TextView endTimeText;
    public final TextView endDateText;

    private WelvoTixItemBinding(LinearLayout root, TextView location, TextView distanceText, TextView speedText, TextView startTimeText, TextView startDateText, TextView endTimeText, TextView endDateText) {
        this.root = root;
        this.location = location;
        this.distanceText = distanceText;
        this.speedText = speedText;
        this.startTimeText = startTimeText;
        this.startDateText = startDateText;
        this.endTimeText = endTimeText;
        this.endDateText = endDateText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static WelvoTixItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WelvoTixItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.welvo_tix_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WelvoTixItemBinding bind(View view) {
        return new WelvoTixItemBinding((LinearLayout) view,
                view.findViewById(R.id.location),
                view.findViewById(R.id.distance_text),
                view.findViewById(R.id.speed_text),
                view.findViewById(R.id.start_time_text),
                view.findViewById(R.id.start_date_text),
                view.findViewById(R.id.end_time_text),
                view.findViewById(R.id.end_date_text));
    }
}
