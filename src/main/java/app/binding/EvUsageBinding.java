package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;

/** View binding of layout ev_usage. */
public final class EvUsageBinding {
    private final LinearLayout root;
    public final EvUsageStatisticItemBinding itemOne;
    public final EvUsageStatisticItemBinding itemTwo;
    public final ComposeView separatorTwo;

    private EvUsageBinding(LinearLayout root, EvUsageStatisticItemBinding itemOne, EvUsageStatisticItemBinding itemTwo, ComposeView separatorTwo) {
        this.root = root;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.separatorTwo = separatorTwo;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EvUsageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EvUsageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.ev_usage, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EvUsageBinding bind(View view) {
        return new EvUsageBinding((LinearLayout) view,
                EvUsageStatisticItemBinding.bind(view.findViewById(R.id.item_one)),
                EvUsageStatisticItemBinding.bind(view.findViewById(R.id.item_two)),
                view.findViewById(R.id.separator_two));
    }
}
