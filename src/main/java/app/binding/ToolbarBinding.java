package app.binding;

import android.view.View;
import com.ixlevio.common.newWidgets.LocoCustomToolbar;

/** View binding of the toolbar of layout secondary_tab. */
public final class ToolbarBinding {
    public final LocoCustomToolbar toolbar;

    private ToolbarBinding(LocoCustomToolbar toolbar) {
        this.toolbar = toolbar;
    }

    public LocoCustomToolbar getRoot() {
        return toolbar;
    }

    public static ToolbarBinding bind(View view) {
        return new ToolbarBinding((LocoCustomToolbar) view);
    }
}
