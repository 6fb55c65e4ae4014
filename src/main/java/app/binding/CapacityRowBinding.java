package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout capacity_row. */
public final class CapacityRowBinding {
    private final ConstraintLayout root;
    public final TextView label;
    public final TextView input;

    private CapacityRowBinding(ConstraintLayout root, TextView label, TextView input) {
        this.root = root;
        this.label = label;
        this.input = input;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CapacityRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CapacityRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.capacity_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CapacityRowBinding bind(View view) {
        return new CapacityRowBinding((ConstraintLayout) view,
                view.findViewById(R.id.label),
                view.findViewById(R.id.input));
    }
}
