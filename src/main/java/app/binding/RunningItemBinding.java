package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout running_item. */
public final class RunningItemBinding {
    private final LinearLayout root;
    public final TextView valueText;

    private RunningItemBinding(LinearLayout root, TextView valueText) {
        this.root = root;
        this.valueText = valueText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RunningItemBinding bind(View view) {
        return new RunningItemBinding((LinearLayout) view,
                view.findViewById(R.id.value_text));
    }
}
