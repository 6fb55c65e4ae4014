package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout sheet_layout. */
public final class SheetLayoutBinding {
    private final LinearLayout root;
    public final TextView vehicleNumberTv;
    public final TextView totalMovementDistance;
    public final TextView movementCountTv;
    public final FloatingActionButton scroll;
    public final View toggleButton;
    public final RecyclerView recyclerView;

    private SheetLayoutBinding(LinearLayout root, TextView vehicleNumberTv, TextView totalMovementDistance, TextView movementCountTv, FloatingActionButton scroll, RecyclerView recyclerView, View toggleButton) {
        this.toggleButton = toggleButton;
        this.root = root;
        this.vehicleNumberTv = vehicleNumberTv;
        this.totalMovementDistance = totalMovementDistance;
        this.movementCountTv = movementCountTv;
        this.scroll = scroll;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SheetLayoutBinding bind(View view) {
        return new SheetLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.vehicle_number_tv),
                view.findViewById(R.id.total_movement_distance),
                view.findViewById(R.id.movement_count_tv),
                view.findViewById(R.id.scroll),
                view.findViewById(R.id.recycler_view),
                view.findViewById(R.id.toggle_button));
    }
}
