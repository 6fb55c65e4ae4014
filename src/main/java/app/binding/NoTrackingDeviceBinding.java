package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.ixlevio.R;

/** View binding of layout no_tracking_device. */
public final class NoTrackingDeviceBinding {
    private final FrameLayout root;
    public final ImageView bannerImage;
    public final LinearLayout contentContainer;
    public final ProgressBar loadingLayout;

    private NoTrackingDeviceBinding(FrameLayout root, ImageView bannerImage, LinearLayout contentContainer,
            ProgressBar loadingLayout) {
        this.root = root;
        this.bannerImage = bannerImage;
        this.contentContainer = contentContainer;
        this.loadingLayout = loadingLayout;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static NoTrackingDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.no_tracking_device, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NoTrackingDeviceBinding bind(View view) {
        return new NoTrackingDeviceBinding((FrameLayout) view,
                view.findViewById(R.id.banner_image),
                view.findViewById(R.id.content_container),
                view.findViewById(R.id.loading_layout));
    }
}
