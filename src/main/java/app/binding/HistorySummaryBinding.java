package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout history_summary: the distance, running and stoppage figures. */
public final class HistorySummaryBinding {
    private final LinearLayout root;
    public final StoppageItemBinding distanceItem;
    public final StoppageItemBinding runningItem;
    public final StoppageItemBinding stoppageItem;

    private HistorySummaryBinding(LinearLayout root, StoppageItemBinding distanceItem,
                                  StoppageItemBinding runningItem, StoppageItemBinding stoppageItem) {
        this.root = root;
        this.distanceItem = distanceItem;
        this.runningItem = runningItem;
        this.stoppageItem = stoppageItem;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static HistorySummaryBinding bind(View view) {
        return new HistorySummaryBinding((LinearLayout) view,
                StoppageItemBinding.bind(view.findViewById(R.id.distance_item)),
                StoppageItemBinding.bind(view.findViewById(R.id.running_item)),
                StoppageItemBinding.bind(view.findViewById(R.id.stoppage_item)));
    }
}
