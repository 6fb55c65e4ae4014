package app.binding;

import android.view.View;
import com.ixlevio.R;

/** View binding of a sorting panel: the sort button of a list screen (performance: fragment_performance). */
public class SortingPanelBinding {
    public final View sortButton;

    protected SortingPanelBinding(View root) {
        this.sortButton = root.findViewById(R.id.sort_button);
    }
}
