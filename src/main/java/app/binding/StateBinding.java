package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.R;

/** View binding of layout item_vehicle_state. */
public final class StateBinding {
    private final ConstraintLayout root;
    public final ImageView stateIconIv;
    public final LocoTextView stateTv;

    private StateBinding(ConstraintLayout root) {
        this.root = root;
        stateIconIv = root.findViewById(R.id.state_icon_iv);
        stateTv = root.findViewById(R.id.state_tv);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static StateBinding bind(View view) {
        return new StateBinding((ConstraintLayout) view);
    }
}
