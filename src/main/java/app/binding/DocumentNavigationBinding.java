package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout document_navigation. */
public final class DocumentNavigationBinding {
    private final LinearLayout root;

    private DocumentNavigationBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DocumentNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocumentNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.document_navigation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DocumentNavigationBinding bind(View view) {
        return new DocumentNavigationBinding((LinearLayout) view);
    }
}
