package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout fragment_landing. */
public final class FragmentLandingBinding {
    private final LinearLayout root;
    public final ComposeView headerCompose;
    public final ComposeView moreTabListCompose;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;

    private FragmentLandingBinding(LinearLayout root, ComposeView headerCompose, ComposeView moreTabListCompose, RecyclerView primaryList, RecyclerView secondaryList) {
        this.root = root;
        this.headerCompose = headerCompose;
        this.moreTabListCompose = moreTabListCompose;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentLandingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_landing, null, false));
    }

    public static FragmentLandingBinding bind(View view) {
        return new FragmentLandingBinding((LinearLayout) view, view.findViewById(R.id.header_compose),
                view.findViewById(R.id.more_tab_list_compose), view.findViewById(R.id.primary_list),
                view.findViewById(R.id.secondary_list));
    }
}
