package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout speed_range_item. */
public final class SpeedRangeItemBinding {
    private final LinearLayout root;
    public final LinearLayout rangeColorView;
    public final TextView rangeName;
    public final TextView rangeDistance;

    private SpeedRangeItemBinding(LinearLayout root, LinearLayout rangeColorView, TextView rangeName, TextView rangeDistance) {
        this.root = root;
        this.rangeColorView = rangeColorView;
        this.rangeName = rangeName;
        this.rangeDistance = rangeDistance;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SpeedRangeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpeedRangeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.speed_range_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SpeedRangeItemBinding bind(View view) {
        return new SpeedRangeItemBinding((LinearLayout) view,
                view.findViewById(R.id.range_color_view),
                view.findViewById(R.id.range_name),
                view.findViewById(R.id.range_distance));
    }
}
