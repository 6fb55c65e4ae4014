package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout item_progress_state. */
public final class ProgressStateBinding {
    private final ConstraintLayout root;
    public final TextView progressTv;

    private ProgressStateBinding(ConstraintLayout root) {
        this.root = root;
        progressTv = root.findViewById(R.id.progress_tv);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ProgressStateBinding bind(View view) {
        return new ProgressStateBinding((ConstraintLayout) view);
    }
}
