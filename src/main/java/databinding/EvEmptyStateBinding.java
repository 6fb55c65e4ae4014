package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout ev_empty_state: the views the EV statistics screens use. */
public final class EvEmptyStateBinding {
    private final LinearLayout root;
    public final ImageView icon;
    public final TextView text;

    private EvEmptyStateBinding(LinearLayout root, ImageView icon, TextView text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EvEmptyStateBinding bind(View view) {
        return new EvEmptyStateBinding((LinearLayout) view,
                view.findViewById(R.id.icon),
                view.findViewById(R.id.text));
    }
}
