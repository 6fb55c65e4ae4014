package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout suggestion_item. */
public final class SuggestionItemBinding {
    private final LinearLayout root;
    public final TextView text;

    private SuggestionItemBinding(LinearLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SuggestionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SuggestionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.suggestion_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SuggestionItemBinding bind(View view) {
        return new SuggestionItemBinding((LinearLayout) view,
                view.findViewById(R.id.text));
    }
}
