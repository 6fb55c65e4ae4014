package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout alerts_empty_state. */
public final class AlertsEmptyStateBinding {
    private final LinearLayout root;
    public final ImageView image;
    public final TextView text;

    private AlertsEmptyStateBinding(LinearLayout root, ImageView image, TextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AlertsEmptyStateBinding bind(View view) {
        return new AlertsEmptyStateBinding((LinearLayout) view,
                view.findViewById(R.id.image), view.findViewById(R.id.text));
    }
}
