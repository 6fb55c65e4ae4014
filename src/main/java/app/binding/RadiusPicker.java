package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.ixlevio.R;

/** View binding of layout helpdesk_host: the helpdesk's navigation host. */
public final class RadiusPicker {
    private final FrameLayout root;

    private RadiusPicker(FrameLayout root) {
        this.root = root;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static RadiusPicker inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.helpdesk_host, (ViewGroup) null, false));
    }

    public static RadiusPicker bind(View view) {
        return new RadiusPicker((FrameLayout) view);
    }
}
