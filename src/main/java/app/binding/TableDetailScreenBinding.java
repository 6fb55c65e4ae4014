package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout table_detail_screen: the map list's info panel. */
public final class TableDetailScreenBinding {
    private final LinearLayout root;
    public final TextView message;
    public final TextView subtitle;
    public final LinearLayout details;

    private TableDetailScreenBinding(LinearLayout root) {
        this.root = root;
        this.message = root.findViewById(R.id.table_detail_message);
        this.subtitle = root.findViewById(R.id.table_detail_subtitle);
        this.details = root.findViewById(R.id.table_detail_details);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TableDetailScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TableDetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.table_detail_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TableDetailScreenBinding bind(View view) {
        return new TableDetailScreenBinding((LinearLayout) view);
    }
}
