package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout ticket_empty_state. */
public final class TicketEmptyStateBinding {
    private final LinearLayout root;
    public final ImageView emptyIcon;
    public final TextView emptyText;

    private TicketEmptyStateBinding(LinearLayout root, ImageView emptyIcon, TextView emptyText) {
        this.root = root;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TicketEmptyStateBinding bind(View view) {
        return new TicketEmptyStateBinding((LinearLayout) view, view.findViewById(R.id.empty_icon), view.findViewById(R.id.empty_text));
    }
}
