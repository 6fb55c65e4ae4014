package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout report_navigation. */
public final class BottomSheetListener {
    private final LinearLayout root;

    private BottomSheetListener(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BottomSheetListener inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetListener inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.report_navigation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BottomSheetListener bind(View view) {
        return new BottomSheetListener((LinearLayout) view);
    }
}
