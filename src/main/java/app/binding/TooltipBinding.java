package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;

/** View binding of layout tooltip. */
public final class TooltipBinding {
    private final LinearLayout root;
    public final TextView title;
    public final TextView body;
    public final LocoImageView icon;

    private TooltipBinding(LinearLayout root, TextView title, TextView body, LocoImageView icon) {
        this.root = root;
        this.title = title;
        this.body = body;
        this.icon = icon;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TooltipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TooltipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.tooltip, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TooltipBinding bind(View view) {
        return new TooltipBinding((LinearLayout) view,
                view.findViewById(R.id.title),
                view.findViewById(R.id.body),
                view.findViewById(R.id.icon));
    }
}
