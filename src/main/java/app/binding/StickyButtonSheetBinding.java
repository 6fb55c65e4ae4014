package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout sticky_button_sheet. */
public final class StickyButtonSheetBinding {
    private final LinearLayout root;
    public final TextView title;
    public final TextView description;

    private StickyButtonSheetBinding(LinearLayout root, TextView title, TextView description) {
        this.root = root;
        this.title = title;
        this.description = description;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static StickyButtonSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StickyButtonSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.sticky_button_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static StickyButtonSheetBinding bind(View view) {
        return new StickyButtonSheetBinding((LinearLayout) view,
                view.findViewById(R.id.title),
                view.findViewById(R.id.description));
    }
}
