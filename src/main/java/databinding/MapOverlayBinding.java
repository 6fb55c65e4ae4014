package databinding;

import android.view.View;
import android.widget.LinearLayout;
import app.binding.HistorySummaryBinding;
import com.ixlevio.R;

/** View binding of layout map_overlay_databinding. */
public final class MapOverlayBinding {
    private final LinearLayout root;
    public final HistorySummaryBinding speedDistanceCard;

    private MapOverlayBinding(LinearLayout root, HistorySummaryBinding speedDistanceCard) {
        this.root = root;
        this.speedDistanceCard = speedDistanceCard;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static MapOverlayBinding bind(View view) {
        return new MapOverlayBinding((LinearLayout) view,
                HistorySummaryBinding.bind(view.findViewById(R.id.speed_distance_card)));
    }
}
