package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.ixlevio.R;

/** View binding of layout progress_layout. */
public final class ProgressLayoutBinding {
    private final LinearLayout root;
    public final ProgressBar progressContainer;

    private ProgressLayoutBinding(LinearLayout root, ProgressBar progressContainer) {
        this.root = root;
        this.progressContainer = progressContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ProgressLayoutBinding bind(View view) {
        return new ProgressLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.progress_container));
    }
}
