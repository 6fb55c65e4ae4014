package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevio.R;

/** View binding of layout fragment_nal_dashboard. */
public final class FragmentDashboardBinding {
    private final FrameLayout root;
    public final TextView locationText;
    public final ProgressBar progressBar;
    public final FloatingActionButton fab;
    public final NalLayoutBinding nalLayout;

    private FragmentDashboardBinding(View root) {
        this.root = (FrameLayout) root;
        this.locationText = root.findViewById(R.id.location_text);
        this.progressBar = root.findViewById(R.id.nal_progress_bar);
        this.fab = root.findViewById(R.id.nal_fab);
        this.nalLayout = NalLayoutBinding.bind(root.findViewById(R.id.nal_layout));
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_nal_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentDashboardBinding bind(View view) {
        return new FragmentDashboardBinding(view);
    }
}
