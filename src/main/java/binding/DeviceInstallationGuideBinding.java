package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout device_installation_guide. */
public final class DeviceInstallationGuideBinding {
    private final LinearLayout root;
    public final IncludeToolbarBinding includeToolbar;

    private DeviceInstallationGuideBinding(LinearLayout root, IncludeToolbarBinding includeToolbar) {
        this.root = root;
        this.includeToolbar = includeToolbar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DeviceInstallationGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeviceInstallationGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.device_installation_guide, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DeviceInstallationGuideBinding bind(View view) {
        return new DeviceInstallationGuideBinding((LinearLayout) view,
                IncludeToolbarBinding.bind(view.findViewById(R.id.include_toolbar)));
    }
}
