package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout item_text. */
public final class ItemTextBinding {
    private final ConstraintLayout root;
    public final TextView textView;
    public final ComposeView composeView;

    private ItemTextBinding(ConstraintLayout root, TextView textView, ComposeView composeView) {
        this.root = root;
        this.textView = textView;
        this.composeView = composeView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemTextBinding bind(View view) {
        return new ItemTextBinding((ConstraintLayout) view,
                view.findViewById(R.id.text_view),
                view.findViewById(R.id.compose_view));
    }
}
