package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout gps_market_card. */
public final class GpsMarketCardBinding {
    private final LinearLayout root;
    public final TextView linkInfoImg;
    public final TextView descrView;
    public final TextView subDescr;
    public final ImageView iconImg;

    private GpsMarketCardBinding(View root) {
        this.root = (LinearLayout) root;
        this.linkInfoImg = root.findViewById(R.id.link_info_img);
        this.descrView = root.findViewById(R.id.descr_view);
        this.subDescr = root.findViewById(R.id.sub_descr);
        this.iconImg = root.findViewById(R.id.icon_img);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static GpsMarketCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GpsMarketCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.gps_market_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static GpsMarketCardBinding bind(View view) {
        return new GpsMarketCardBinding(view);
    }
}
