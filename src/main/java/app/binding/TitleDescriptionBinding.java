package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout title_description. */
public final class TitleDescriptionBinding {
    private final LinearLayout root;
    public final TextView title;
    public final TextView description;
    public final ImageView close;

    private TitleDescriptionBinding(LinearLayout root, TextView title, TextView description, ImageView close) {
        this.root = root;
        this.title = title;
        this.description = description;
        this.close = close;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TitleDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.title_description, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TitleDescriptionBinding bind(View view) {
        return new TitleDescriptionBinding((LinearLayout) view,
                view.findViewById(R.id.title),
                view.findViewById(R.id.description),
                view.findViewById(R.id.close));
    }
}
