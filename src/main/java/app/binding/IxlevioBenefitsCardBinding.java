package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.ixlevio.R;

/** View binding of layout benefits_card. */
public final class IxlevioBenefitsCardBinding {
    private final LinearLayout root;
    public final TextView bannerView;
    public final LinearLayout benefitsContainer;
    public final CardView videoBenefitsCard;
    public final FrameLayout mapContainerInnerView;

    private IxlevioBenefitsCardBinding(View root) {
        this.root = (LinearLayout) root;
        this.bannerView = root.findViewById(R.id.banner_view);
        this.benefitsContainer = root.findViewById(R.id.benefits_container);
        this.videoBenefitsCard = root.findViewById(R.id.video_benefits_card);
        this.mapContainerInnerView = root.findViewById(R.id.map_container_inner_view);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static IxlevioBenefitsCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IxlevioBenefitsCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.benefits_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IxlevioBenefitsCardBinding bind(View view) {
        return new IxlevioBenefitsCardBinding(view);
    }
}
