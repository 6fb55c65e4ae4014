package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;

/** View binding of layout device_category. */
public final class DeviceCategoryBinding {
    private final LinearLayout root;
    public final TextView titleTv;
    public final LocoImageView titleIv;
    public final LocoImageView backgroundIv;

    private DeviceCategoryBinding(LinearLayout root, TextView titleTv, LocoImageView titleIv, LocoImageView backgroundIv) {
        this.root = root;
        this.titleTv = titleTv;
        this.titleIv = titleIv;
        this.backgroundIv = backgroundIv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DeviceCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeviceCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.device_category, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DeviceCategoryBinding bind(View view) {
        return new DeviceCategoryBinding((LinearLayout) view,
                view.findViewById(R.id.title_tv),
                view.findViewById(R.id.title_iv),
                view.findViewById(R.id.background_iv));
    }
}
