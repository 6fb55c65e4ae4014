package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout dialog_header: a dialog's title with a primary and a secondary (labelled) button. */
public final class DialogHeaderBinding {
    private final LinearLayout root;
    public final TextView titleText;
    public final TextView primaryButton;
    public final LinearLayout secondaryButton;
    public final TextView secondaryButtonText;

    private DialogHeaderBinding(LinearLayout root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.dialog_header_title);
        this.primaryButton = root.findViewById(R.id.dialog_header_primary);
        this.secondaryButton = root.findViewById(R.id.dialog_header_secondary);
        this.secondaryButtonText = root.findViewById(R.id.dialog_header_secondary_text);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DialogHeaderBinding bind(View view) {
        return new DialogHeaderBinding((LinearLayout) view);
    }
}
