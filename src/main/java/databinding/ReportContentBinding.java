package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout report_content_databinding. */
public final class ReportContentBinding {
    private final LinearLayout root;
    public final RecyclerView braroTiaRecycler;

    private ReportContentBinding(LinearLayout root, RecyclerView braroTiaRecycler) {
        this.root = root;
        this.braroTiaRecycler = braroTiaRecycler;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ReportContentBinding bind(View view) {
        return new ReportContentBinding((LinearLayout) view,
                view.findViewById(R.id.braro_tia_recycler));
    }
}
