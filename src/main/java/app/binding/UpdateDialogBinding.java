package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoSecondaryButton;

/** View binding of layout update_dialog. */
public final class UpdateDialogBinding {
    private final ConstraintLayout root;
    public final TextView updateButton;
    public final LocoSecondaryButton laterButton;
    public final LocoConstraintLayoutCard cardContainer;

    private UpdateDialogBinding(ConstraintLayout root, TextView updateButton, LocoSecondaryButton laterButton, LocoConstraintLayoutCard cardContainer) {
        this.root = root;
        this.updateButton = updateButton;
        this.laterButton = laterButton;
        this.cardContainer = cardContainer;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static UpdateDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UpdateDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.update_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static UpdateDialogBinding bind(View view) {
        return new UpdateDialogBinding((ConstraintLayout) view,
                view.findViewById(R.id.update_button),
                view.findViewById(R.id.later_button),
                view.findViewById(R.id.card_container));
    }
}
