package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout input_child_item. */
public final class InputChildItemBinding {
    private final LinearLayout root;
    public final TextView startTimeText;
    public final TextView endTimeText;
    public final TextView durationText;

    private InputChildItemBinding(LinearLayout root, TextView startTimeText, TextView endTimeText, TextView durationText) {
        this.root = root;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.durationText = durationText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static InputChildItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputChildItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.input_child_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static InputChildItemBinding bind(View view) {
        return new InputChildItemBinding((LinearLayout) view,
                view.findViewById(R.id.start_time_text),
                view.findViewById(R.id.end_time_text),
                view.findViewById(R.id.duration_text));
    }
}
