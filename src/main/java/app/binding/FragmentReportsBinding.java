package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.ixlevio.R;

/** View binding of layout fragment_reports. */
public final class FragmentReportsBinding {
    private final FrameLayout root;
    public final View fVar;

    private FragmentReportsBinding(FrameLayout root, View fVar) {
        this.root = root;
        this.fVar = fVar;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentReportsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReportsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_reports, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentReportsBinding bind(View view) {
        return new FragmentReportsBinding((FrameLayout) view,
                view.findViewById(R.id.f_var));
    }
}
