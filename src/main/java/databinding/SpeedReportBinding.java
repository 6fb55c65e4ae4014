package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.ixlevio.R;

/** View binding of layout speed_report. */
public final class SpeedReportBinding {
    private final FrameLayout root;
    public final ContentBinding content;

    private SpeedReportBinding(FrameLayout root, ContentBinding content) {
        this.root = root;
        this.content = content;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static SpeedReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpeedReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.speed_report, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SpeedReportBinding bind(View view) {
        return new SpeedReportBinding((FrameLayout) view,
                ContentBinding.bind(view.findViewById(R.id.content)));
    }
}
