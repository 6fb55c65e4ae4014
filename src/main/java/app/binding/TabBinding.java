package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout tab. */
public final class TabBinding {
    private final LinearLayout root;
    public final TextView tabTitle;
    public final TextView tabSubtitle;

    private TabBinding(LinearLayout root, TextView tabTitle, TextView tabSubtitle) {
        this.root = root;
        this.tabTitle = tabTitle;
        this.tabSubtitle = tabSubtitle;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.tab, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TabBinding bind(View view) {
        return new TabBinding((LinearLayout) view,
                view.findViewById(R.id.tab_title),
                view.findViewById(R.id.tab_subtitle));
    }
}
