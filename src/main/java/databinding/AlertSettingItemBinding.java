package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout alert_setting_item. */
public final class AlertSettingItemBinding {
    private final LinearLayout root;
    public final TextView entitiesTv;
    public final TextView detailsTv;
    public final TextView timeTv;
    public final TextView statusTv;
    public final MaterialButton deleteBtn;
    public final View toggle;

    private AlertSettingItemBinding(LinearLayout root, TextView entitiesTv, TextView detailsTv, TextView timeTv, TextView statusTv, MaterialButton deleteBtn, View toggle) {
        this.root = root;
        this.entitiesTv = entitiesTv;
        this.detailsTv = detailsTv;
        this.timeTv = timeTv;
        this.statusTv = statusTv;
        this.deleteBtn = deleteBtn;
        this.toggle = toggle;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AlertSettingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlertSettingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.alert_setting_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AlertSettingItemBinding bind(View view) {
        return new AlertSettingItemBinding((LinearLayout) view,
                view.findViewById(R.id.entities_tv),
                view.findViewById(R.id.details_tv),
                view.findViewById(R.id.time_tv),
                view.findViewById(R.id.status_tv),
                view.findViewById(R.id.delete_btn),
                view.findViewById(R.id.toggle));
    }
}
