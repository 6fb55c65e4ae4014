package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout syle_tia. */
public final class SyleTiaBinding {
    private final LinearLayout root;

    private SyleTiaBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SyleTiaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SyleTiaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.syle_tia, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SyleTiaBinding bind(View view) {
        return new SyleTiaBinding((LinearLayout) view);
    }
}
