package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout marker_label. */
public final class MarkerLabelBinding {
    private final LinearLayout root;
    public final LabelLayoutBinding labelLayout;
    public final LinearLayout markerBgRichPathView;
    public final ImageView markerIcon;

    private MarkerLabelBinding(LinearLayout root, LabelLayoutBinding labelLayout, LinearLayout markerBgRichPathView, ImageView markerIcon) {
        this.root = root;
        this.labelLayout = labelLayout;
        this.markerBgRichPathView = markerBgRichPathView;
        this.markerIcon = markerIcon;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static MarkerLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MarkerLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.marker_label, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MarkerLabelBinding bind(View view) {
        return new MarkerLabelBinding((LinearLayout) view,
                LabelLayoutBinding.bind(view.findViewById(R.id.label_layout)),
                view.findViewById(R.id.marker_bg_rich_path_view),
                view.findViewById(R.id.marker_icon));
    }
}
