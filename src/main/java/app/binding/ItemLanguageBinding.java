package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout item_language. */
public final class ItemLanguageBinding {
    private final LinearLayout root;
    public final TextView tvFlag;
    public final TextView tvLanguageName;
    public final View selectedIndicator;

    private ItemLanguageBinding(LinearLayout root, TextView tvFlag, TextView tvLanguageName, View selectedIndicator) {
        this.root = root;
        this.tvFlag = tvFlag;
        this.tvLanguageName = tvLanguageName;
        this.selectedIndicator = selectedIndicator;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemLanguageBinding bind(View view) {
        return new ItemLanguageBinding((LinearLayout) view,
                view.findViewById(R.id.tv_flag),
                view.findViewById(R.id.tv_language_name),
                view.findViewById(R.id.selected_indicator));
    }
}
