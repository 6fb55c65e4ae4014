package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout history_summary. */
public final class HistorySummaryBinding {
    private final LinearLayout root;
    public final DistanceItemBinding distanceItem;
    public final RunningItemBinding runningItem;
    public final StoppageItemBinding stoppageItem;

    private HistorySummaryBinding(LinearLayout root, DistanceItemBinding distanceItem, RunningItemBinding runningItem, StoppageItemBinding stoppageItem) {
        this.root = root;
        this.distanceItem = distanceItem;
        this.runningItem = runningItem;
        this.stoppageItem = stoppageItem;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static HistorySummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HistorySummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.history_summary, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HistorySummaryBinding bind(View view) {
        return new HistorySummaryBinding((LinearLayout) view,
                DistanceItemBinding.bind(view.findViewById(R.id.distance_item)),
                RunningItemBinding.bind(view.findViewById(R.id.running_item)),
                StoppageItemBinding.bind(view.findViewById(R.id.stoppage_item)));
    }
}
