package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevio.R;

/** View binding of layout included_app_bar. */
public final class IncludedAppBarBinding {
    private final LinearLayout root;
    public final FloatingActionButton fabButton;

    private IncludedAppBarBinding(LinearLayout root, FloatingActionButton fabButton) {
        this.root = root;
        this.fabButton = fabButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static IncludedAppBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludedAppBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.included_app_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludedAppBarBinding bind(View view) {
        return new IncludedAppBarBinding((LinearLayout) view, view.findViewById(R.id.fab_button));
    }
}
