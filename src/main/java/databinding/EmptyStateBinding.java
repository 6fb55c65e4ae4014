package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout empty_state_databinding. */
public final class EmptyStateBinding {
    private final LinearLayout root;
    public final ImageView icon;
    public final TextView message;
    public final ImageView image;
    public final TextView titleText;

    private EmptyStateBinding(LinearLayout root, ImageView icon, TextView message, ImageView image, TextView titleText) {
        this.root = root;
        this.icon = icon;
        this.message = message;
        this.image = image;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EmptyStateBinding bind(View view) {
        return new EmptyStateBinding((LinearLayout) view,
                view.findViewById(R.id.icon),
                view.findViewById(R.id.message),
                view.findViewById(R.id.image),
                view.findViewById(R.id.title_text));
    }
}
