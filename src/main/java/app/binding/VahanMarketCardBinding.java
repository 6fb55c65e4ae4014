package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout vahan_market_card. */
public final class VahanMarketCardBinding {
    private final LinearLayout root;
    public final TextView monitorBar;
    public final TextView rewTVCity;
    public final TextView fishingCarouselLabel;
    public final TextView fragmentKey;
    public final ImageView prestoImage;

    private VahanMarketCardBinding(View root) {
        this.root = (LinearLayout) root;
        this.monitorBar = root.findViewById(R.id.monitor_bar);
        this.rewTVCity = root.findViewById(R.id.rew_tv_city);
        this.fishingCarouselLabel = root.findViewById(R.id.fishing_carousel_label);
        this.fragmentKey = root.findViewById(R.id.fragment_key);
        this.prestoImage = root.findViewById(R.id.presto_image);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VahanMarketCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VahanMarketCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vahan_market_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VahanMarketCardBinding bind(View view) {
        return new VahanMarketCardBinding(view);
    }
}
