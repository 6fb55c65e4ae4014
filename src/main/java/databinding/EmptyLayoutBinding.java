package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout empty_layout_databinding. */
public final class EmptyLayoutBinding {
    private final LinearLayout root;
    public final TextView emptyTitleText;
    public final ImageView emptyImage;
    public final TextView emptyActionText;

    private EmptyLayoutBinding(LinearLayout root, TextView emptyTitleText, ImageView emptyImage, TextView emptyActionText) {
        this.root = root;
        this.emptyTitleText = emptyTitleText;
        this.emptyImage = emptyImage;
        this.emptyActionText = emptyActionText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EmptyLayoutBinding bind(View view) {
        return new EmptyLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.empty_title_text),
                view.findViewById(R.id.empty_image),
                view.findViewById(R.id.empty_action_text));
    }
}
