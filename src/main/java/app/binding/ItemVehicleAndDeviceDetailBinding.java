package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout item_vehicle_and_device_detail. */
public final class ItemVehicleAndDeviceDetailBinding {
    private final LinearLayout root;
    public final TextView sectionNameTv;
    public final RecyclerView sectionFieldsRv;
    public final ComposeView topBarCompose;

    private ItemVehicleAndDeviceDetailBinding(LinearLayout root, TextView sectionNameTv, RecyclerView sectionFieldsRv, ComposeView topBarCompose) {
        this.root = root;
        this.sectionNameTv = sectionNameTv;
        this.sectionFieldsRv = sectionFieldsRv;
        this.topBarCompose = topBarCompose;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemVehicleAndDeviceDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemVehicleAndDeviceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_vehicle_and_device_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemVehicleAndDeviceDetailBinding bind(View view) {
        return new ItemVehicleAndDeviceDetailBinding((LinearLayout) view,
                view.findViewById(R.id.section_name_tv),
                view.findViewById(R.id.section_fields_rv),
                view.findViewById(R.id.top_bar_compose));
    }
}
