package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;

/** View binding of layout faq. */
public final class FaqBinding {
    private final LinearLayout root;
    public final RecyclerView articlesList;
    public final LocoDualHorizontalButtons actionButtons;
    public final LinearLayoutCompat loaderLayout;

    private FaqBinding(LinearLayout root, RecyclerView articlesList, LocoDualHorizontalButtons actionButtons, LinearLayoutCompat loaderLayout) {
        this.root = root;
        this.articlesList = articlesList;
        this.actionButtons = actionButtons;
        this.loaderLayout = loaderLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FaqBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.faq, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FaqBinding bind(View view) {
        return new FaqBinding((LinearLayout) view,
                view.findViewById(R.id.articles_list),
                view.findViewById(R.id.action_buttons),
                view.findViewById(R.id.loader_layout));
    }
}
