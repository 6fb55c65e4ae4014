package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

/** View binding of layout language_fragment. */
public final class LanguageFragmentBinding {
    private final LinearLayout root;
    public final TextView title;
    public final RecyclerView languageList;
    public final InnerLayoutBinding loader;
    public final FooterBinding footer;

    private LanguageFragmentBinding(LinearLayout root, TextView title, RecyclerView languageList,
            InnerLayoutBinding loader, FooterBinding footer) {
        this.root = root;
        this.title = title;
        this.languageList = languageList;
        this.loader = loader;
        this.footer = footer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LanguageFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LanguageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.language_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LanguageFragmentBinding bind(View view) {
        return new LanguageFragmentBinding((LinearLayout) view, view.findViewById(R.id.title),
                view.findViewById(R.id.language_list), InnerLayoutBinding.bind(view.findViewById(R.id.loader)),
                FooterBinding.bind(view.findViewById(R.id.footer)));
    }
}
