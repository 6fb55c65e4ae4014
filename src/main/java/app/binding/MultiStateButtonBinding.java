package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout multi_state_button. */
public final class MultiStateButtonBinding {
    private final LinearLayout root;
    public final ImageView iconIv;
    public final ProgressBar loadingIndicator;
    public final TextView labelTv;

    private MultiStateButtonBinding(LinearLayout root, ImageView iconIv, ProgressBar loadingIndicator, TextView labelTv) {
        this.root = root;
        this.iconIv = iconIv;
        this.loadingIndicator = loadingIndicator;
        this.labelTv = labelTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static MultiStateButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MultiStateButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.multi_state_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MultiStateButtonBinding bind(View view) {
        return new MultiStateButtonBinding((LinearLayout) view,
                view.findViewById(R.id.icon_iv),
                view.findViewById(R.id.loading_indicator),
                view.findViewById(R.id.label_tv));
    }
}
