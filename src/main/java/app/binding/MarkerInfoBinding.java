package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout marker_info. */
public final class MarkerInfoBinding {
    private final LinearLayout root;
    public final LabelLayoutBinding labelLayout;
    public final com.richpath.RichPathView markerBgRichPathView;
    public final ImageView markerIcon;

    private MarkerInfoBinding(LinearLayout root, LabelLayoutBinding labelLayout, com.richpath.RichPathView markerBgRichPathView, ImageView markerIcon) {
        this.root = root;
        this.labelLayout = labelLayout;
        this.markerBgRichPathView = markerBgRichPathView;
        this.markerIcon = markerIcon;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static MarkerInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MarkerInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.marker_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MarkerInfoBinding bind(View view) {
        return new MarkerInfoBinding((LinearLayout) view,
                LabelLayoutBinding.bind(view.findViewById(R.id.label_layout)),
                view.findViewById(R.id.marker_bg_rich_path_view),
                view.findViewById(R.id.marker_icon));
    }
}
