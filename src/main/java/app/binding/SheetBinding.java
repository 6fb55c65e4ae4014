package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout sheet. */
public final class SheetBinding {
    private final ConstraintLayout root;
    public final MaterialButton closeButton;
    public final TextView title;
    public final TextView subtitle;
    public final MaterialButton primaryButton;
    public final ImageView icon;

    private SheetBinding(ConstraintLayout root, MaterialButton closeButton, TextView title, TextView subtitle, MaterialButton primaryButton, ImageView icon) {
        this.root = root;
        this.closeButton = closeButton;
        this.title = title;
        this.subtitle = subtitle;
        this.primaryButton = primaryButton;
        this.icon = icon;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SheetBinding bind(View view) {
        return new SheetBinding((ConstraintLayout) view,
                view.findViewById(R.id.close_button),
                view.findViewById(R.id.title),
                view.findViewById(R.id.subtitle),
                view.findViewById(R.id.primary_button),
                view.findViewById(R.id.icon));
    }
}
