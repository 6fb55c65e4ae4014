package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout header_binding. */
public final class HeaderBinding {
    private final LinearLayout root;
    public final FrameLayout emptyContainer;
    public final TextView emptyTitle;
    public final TextView emptySubtitle;

    private HeaderBinding(LinearLayout root, FrameLayout emptyContainer, TextView emptyTitle, TextView emptySubtitle) {
        this.root = root;
        this.emptyContainer = emptyContainer;
        this.emptyTitle = emptyTitle;
        this.emptySubtitle = emptySubtitle;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static HeaderBinding bind(View view) {
        return new HeaderBinding((LinearLayout) view,
                view.findViewById(R.id.empty_container),
                view.findViewById(R.id.empty_title),
                view.findViewById(R.id.empty_subtitle));
    }
}
