package databinding;

import android.view.View;
import android.widget.TextView;

/** View binding of layout troubleshoot_banner (the live view's troubleshoot prompt). */
public final class TroubleshootBannerBinding {
    private final TextView root;

    private TroubleshootBannerBinding(TextView root) {
        this.root = root;
    }

    public TextView getRoot() {
        return root;
    }

    public static TroubleshootBannerBinding bind(View view) {
        return new TroubleshootBannerBinding((TextView) view);
    }
}
