package binding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixlevio.R;

/** View binding of layout map_overlay. */
public final class MapOverlayBinding {
    private final LinearLayout root;
    public final MaterialCardView speedDistanceCard;

    private MapOverlayBinding(LinearLayout root, MaterialCardView speedDistanceCard) {
        this.root = root;
        this.speedDistanceCard = speedDistanceCard;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static MapOverlayBinding bind(View view) {
        return new MapOverlayBinding((LinearLayout) view,
                view.findViewById(R.id.speed_distance_card));
    }
}
