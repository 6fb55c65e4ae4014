package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;

/** View binding of layout restart_dialog. */
public final class RestartDialogBinding {
    private final LinearLayout root;
    public final LocoConstraintLayoutCard cardContainer;

    private RestartDialogBinding(LinearLayout root, LocoConstraintLayoutCard cardContainer) {
        this.root = root;
        this.cardContainer = cardContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RestartDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RestartDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.restart_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RestartDialogBinding bind(View view) {
        return new RestartDialogBinding((LinearLayout) view,
                view.findViewById(R.id.card_container));
    }
}
