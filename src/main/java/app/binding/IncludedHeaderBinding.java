package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout included_header. */
public final class IncludedHeaderBinding {
    private final ConstraintLayout root;
    public final AppCompatImageView iconView;
    public final TextView titleText;
    public final LocoTextView subtitleText;

    private IncludedHeaderBinding(ConstraintLayout root, AppCompatImageView iconView, TextView titleText, LocoTextView subtitleText) {
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static IncludedHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludedHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.included_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludedHeaderBinding bind(View view) {
        return new IncludedHeaderBinding((ConstraintLayout) view,
                view.findViewById(R.id.icon_view),
                view.findViewById(R.id.title_text),
                view.findViewById(R.id.subtitle_text));
    }
}
