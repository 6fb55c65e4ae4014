package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout contact_info. */
public final class ContactInfoBinding {
    private final ConstraintLayout root;
    public final TextView title;
    public final AppCompatImageView icon;
    public final TextView infoLabel;

    private ContactInfoBinding(ConstraintLayout root, TextView title, AppCompatImageView icon, TextView infoLabel) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.infoLabel = infoLabel;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ContactInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.contact_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ContactInfoBinding bind(View view) {
        return new ContactInfoBinding((ConstraintLayout) view,
                view.findViewById(R.id.title),
                view.findViewById(R.id.icon),
                view.findViewById(R.id.info_label));
    }
}
