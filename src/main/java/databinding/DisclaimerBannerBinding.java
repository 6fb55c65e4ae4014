package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/** View binding of layout disclaimer_banner. */
public final class DisclaimerBannerBinding {
    private final LinearLayout root;
    public final LinearLayout bannerContainer;
    public final LocoImageView bannerIcon;
    public final LocoTextView bannerHeading;
    public final LocoTextView bannerDescription;
    public final LocoBrandColorTextView bannerButton;

    private DisclaimerBannerBinding(LinearLayout root) {
        this.root = root;
        this.bannerContainer = root;
        this.bannerIcon = root.findViewById(R.id.banner_icon);
        this.bannerHeading = root.findViewById(R.id.banner_heading);
        this.bannerDescription = root.findViewById(R.id.banner_description);
        this.bannerButton = root.findViewById(R.id.banner_button);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DisclaimerBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.disclaimer_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DisclaimerBannerBinding bind(View view) {
        return new DisclaimerBannerBinding((LinearLayout) view);
    }
}
