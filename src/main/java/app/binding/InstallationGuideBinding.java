package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout installation_guide. */
public final class InstallationGuideBinding {
    private final LinearLayout root;
    public final LinearLayoutCompat bulletPointsLl;
    public final LocoTextView headingTv;
    public final LocoTextView subHeadingTv;
    public final LocoImageView installStepIv;

    private InstallationGuideBinding(LinearLayout root, LinearLayoutCompat bulletPointsLl, LocoTextView headingTv, LocoTextView subHeadingTv, LocoImageView installStepIv) {
        this.root = root;
        this.bulletPointsLl = bulletPointsLl;
        this.headingTv = headingTv;
        this.subHeadingTv = subHeadingTv;
        this.installStepIv = installStepIv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static InstallationGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InstallationGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.installation_guide, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static InstallationGuideBinding bind(View view) {
        return new InstallationGuideBinding((LinearLayout) view,
                view.findViewById(R.id.bullet_points_ll),
                view.findViewById(R.id.heading_tv),
                view.findViewById(R.id.sub_heading_tv),
                view.findViewById(R.id.install_step_iv));
    }
}
