package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout loading. */
public final class LoadingBinding {
    private final FrameLayout root;
    public final TextView spinner;

    private LoadingBinding(FrameLayout root, TextView spinner) {
        this.root = root;
        this.spinner = spinner;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static LoadingBinding bind(View view) {
        return new LoadingBinding((FrameLayout) view,
                view.findViewById(R.id.spinner));
    }
}
