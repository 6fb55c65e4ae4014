package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout dialog_message. */
public final class DialogMessageBinding {
    private final ConstraintLayout root;
    public final TextView dialogTitleTv;
    public final TextView dialogDescriptionTv;
    public final TextView dialogPositiveTv;
    public final TextView dialogNegativeTv;

    private DialogMessageBinding(ConstraintLayout root, TextView dialogTitleTv, TextView dialogDescriptionTv, TextView dialogPositiveTv, TextView dialogNegativeTv) {
        this.root = root;
        this.dialogTitleTv = dialogTitleTv;
        this.dialogDescriptionTv = dialogDescriptionTv;
        this.dialogPositiveTv = dialogPositiveTv;
        this.dialogNegativeTv = dialogNegativeTv;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogMessageBinding bind(View view) {
        return new DialogMessageBinding((ConstraintLayout) view,
                view.findViewById(R.id.dialog_title_tv),
                view.findViewById(R.id.dialog_description_tv),
                view.findViewById(R.id.dialog_positive_tv),
                view.findViewById(R.id.dialog_negative_tv));
    }
}
