package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;

/** View binding of layout obbetix_logs. */
public final class ObbetixLogsBinding {
    private final LinearLayout root;
    public final LocoProgressBar progressBar;
    public final InnerLayoutBinding contentLayout;
    public final LocoTextView emptyText;
    public final RecyclerView recyclerView;

    private ObbetixLogsBinding(LinearLayout root, LocoProgressBar progressBar, InnerLayoutBinding contentLayout, LocoTextView emptyText, RecyclerView recyclerView) {
        this.root = root;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ObbetixLogsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ObbetixLogsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.obbetix_logs, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ObbetixLogsBinding bind(View view) {
        return new ObbetixLogsBinding((LinearLayout) view,
                view.findViewById(R.id.progress_bar),
                InnerLayoutBinding.bind(view.findViewById(R.id.content_layout)),
                view.findViewById(R.id.empty_text),
                view.findViewById(R.id.recycler_view));
    }
}
