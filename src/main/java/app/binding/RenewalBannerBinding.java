package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout renewal_banner. */
public final class RenewalBannerBinding {
    private final LinearLayout root;
    public final RenewalFooterBinding footer;
    public final LinearLayout dismissView;
    public final TextView title;
    public final View group;

    private RenewalBannerBinding(LinearLayout root, RenewalFooterBinding footer, LinearLayout dismissView, TextView title, View group) {
        this.root = root;
        this.footer = footer;
        this.dismissView = dismissView;
        this.title = title;
        this.group = group;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RenewalBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RenewalBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.renewal_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RenewalBannerBinding bind(View view) {
        return new RenewalBannerBinding((LinearLayout) view,
                RenewalFooterBinding.bind(view.findViewById(R.id.footer)),
                view.findViewById(R.id.dismiss_view),
                view.findViewById(R.id.title),
                view.findViewById(R.id.group));
    }
}
