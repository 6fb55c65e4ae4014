package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;

/** View binding of layout config. */
public final class ConfigBinding {
    private final LinearLayout root;
    public final ComposeView composeView;
    public final TextView titleText;

    private ConfigBinding(LinearLayout root, ComposeView composeView, TextView titleText) {
        this.root = root;
        this.composeView = composeView;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ConfigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.config, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ConfigBinding bind(View view) {
        return new ConfigBinding((LinearLayout) view,
                view.findViewById(R.id.compose_view),
                view.findViewById(R.id.title_text));
    }
}
