package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.ixlevio.R;

/** View binding of layout loader. */
public final class LoaderBinding {
    private final LinearLayout root;
    public final ProgressBar loaderLayout;

    private LoaderBinding(LinearLayout root, ProgressBar loaderLayout) {
        this.root = root;
        this.loaderLayout = loaderLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LoaderBinding bind(View view) {
        return new LoaderBinding((LinearLayout) view,
                view.findViewById(R.id.loader_layout));
    }
}
