package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout fragment_no_gps. */
public final class FragmentNoGpsBinding {
    private final LinearLayout root;
    public final FrameLayout container;

    private FragmentNoGpsBinding(LinearLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentNoGpsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNoGpsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_no_gps, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentNoGpsBinding bind(View view) {
        return new FragmentNoGpsBinding((LinearLayout) view,
                view.findViewById(R.id.container));
    }
}
