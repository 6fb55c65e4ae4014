package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout included_bar. */
public final class IncludedBarBinding {
    private final LinearLayout root;
    public final Button button;
    public final TextView title;

    private IncludedBarBinding(LinearLayout root) {
        this.root = root;
        this.button = root.findViewById(R.id.included_bar_button);
        this.title = root.findViewById(R.id.included_bar_title);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static IncludedBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludedBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.included_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludedBarBinding bind(View view) {
        return new IncludedBarBinding((LinearLayout) view);
    }
}
