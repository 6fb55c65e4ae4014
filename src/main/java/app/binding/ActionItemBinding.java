package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout action_item. */
public final class ActionItemBinding {
    private final ConstraintLayout root;
    public final LinearLayout actionLayout;
    public final TextView titleTv;

    private ActionItemBinding(ConstraintLayout root, LinearLayout actionLayout, TextView titleTv) {
        this.root = root;
        this.actionLayout = actionLayout;
        this.titleTv = titleTv;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.action_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActionItemBinding bind(View view) {
        return new ActionItemBinding((ConstraintLayout) view,
                view.findViewById(R.id.action_layout),
                view.findViewById(R.id.title_tv));
    }
}
