package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDisclaimerBanner;

/** View binding of layout selbe_via_offline. */
public final class SelbeViaOfflineBinding {
    private final LinearLayout root;
    public final RecyclerView sensorList;
    public final LocoDisclaimerBanner bannerView;

    private SelbeViaOfflineBinding(LinearLayout root, RecyclerView sensorList, LocoDisclaimerBanner bannerView) {
        this.root = root;
        this.sensorList = sensorList;
        this.bannerView = bannerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SelbeViaOfflineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelbeViaOfflineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.selbe_via_offline, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SelbeViaOfflineBinding bind(View view) {
        return new SelbeViaOfflineBinding((LinearLayout) view,
                view.findViewById(R.id.sensor_list),
                view.findViewById(R.id.banner_view));
    }
}
