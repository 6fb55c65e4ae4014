package app.flow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout info_panel. */
public final class InfoPanelBinding {
    private final LinearLayout root;
    public final View isValid;
    public final View owner;

    private InfoPanelBinding(LinearLayout root, View isValid, View owner) {
        this.root = root;
        this.isValid = isValid;
        this.owner = owner;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static InfoPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.info_panel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static InfoPanelBinding bind(View view) {
        return new InfoPanelBinding((LinearLayout) view,
                view.findViewById(R.id.is_valid),
                view.findViewById(R.id.owner));
    }
}
