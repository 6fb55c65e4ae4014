package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout stoppage_item. */
public final class StoppageItemBinding {
    private final LinearLayout root;
    public final TextView valueText;
    public final TextView infoText;

    private StoppageItemBinding(LinearLayout root, TextView valueText, TextView infoText) {
        this.root = root;
        this.valueText = valueText;
        this.infoText = infoText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static StoppageItemBinding bind(View view) {
        return new StoppageItemBinding((LinearLayout) view,
                view.findViewById(R.id.value_text),
                view.findViewById(R.id.info_text));
    }
}
