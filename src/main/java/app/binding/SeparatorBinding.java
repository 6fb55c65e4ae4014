package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;

/** View binding of layout separator. */
public final class SeparatorBinding {
    private final LinearLayout root;
    public final ComposeView upperSeparatorComposeView;
    public final ComposeView lowerSeparatorComposeView;
    public final TextView count;
    public final TextView title;

    private SeparatorBinding(LinearLayout root, ComposeView upperSeparatorComposeView, ComposeView lowerSeparatorComposeView, TextView count, TextView title) {
        this.root = root;
        this.upperSeparatorComposeView = upperSeparatorComposeView;
        this.lowerSeparatorComposeView = lowerSeparatorComposeView;
        this.count = count;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SeparatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SeparatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.separator, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SeparatorBinding bind(View view) {
        return new SeparatorBinding((LinearLayout) view,
                view.findViewById(R.id.upper_separator_compose_view),
                view.findViewById(R.id.lower_separator_compose_view),
                view.findViewById(R.id.count),
                view.findViewById(R.id.title));
    }
}
