package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;

/** View binding of layout tabs_content. */
public final class TabsContentBinding {
    private final LinearLayout root;
    public final LinearLayout brandingContainer;
    public final ImageView brandingImage;
    public final TextView brandingText;
    public final ImageView logoView;
    public final ImageView notificationIcon;
    public final TextView tabCountText;
    public final TabLayout tabLayout;

    private TabsContentBinding(LinearLayout root, LinearLayout brandingContainer, ImageView brandingImage, TextView brandingText, ImageView logoView, ImageView notificationIcon, TextView tabCountText, TabLayout tabLayout) {
        this.root = root;
        this.brandingContainer = brandingContainer;
        this.brandingImage = brandingImage;
        this.brandingText = brandingText;
        this.logoView = logoView;
        this.notificationIcon = notificationIcon;
        this.tabCountText = tabCountText;
        this.tabLayout = tabLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TabsContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabsContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.tabs_content, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TabsContentBinding bind(View view) {
        return new TabsContentBinding((LinearLayout) view,
                view.findViewById(R.id.branding_container),
                view.findViewById(R.id.branding_image),
                view.findViewById(R.id.branding_text),
                view.findViewById(R.id.logo_view),
                view.findViewById(R.id.notification_icon),
                view.findViewById(R.id.tab_count_text),
                view.findViewById(R.id.tab_layout));
    }
}
