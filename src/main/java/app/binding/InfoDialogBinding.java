package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout info_dialog. */
public final class InfoDialogBinding {
    private final LinearLayout root;
    public final TextView tvDescription;
    public final MaterialButton btnClose;

    private InfoDialogBinding(LinearLayout root, TextView tvDescription, MaterialButton btnClose) {
        this.root = root;
        this.tvDescription = tvDescription;
        this.btnClose = btnClose;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static InfoDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static InfoDialogBinding bind(View view) {
        return new InfoDialogBinding((LinearLayout) view,
                view.findViewById(R.id.tv_description),
                view.findViewById(R.id.btn_close));
    }
}
