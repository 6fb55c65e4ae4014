package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import com.ixlevio.R;

/** View binding of layout bottom_sheet_content_databinding. */
public final class BottomSheetContentBinding {
    private final LinearLayout root;
    public final ReportLayoutBinding reportLayout;
    public final NestedScrollView scrollView;
    public final LinearLayout cardsContainer;
    public final NoDataLayoutBinding noDataLayout;

    private BottomSheetContentBinding(LinearLayout root, ReportLayoutBinding reportLayout, NestedScrollView scrollView, LinearLayout cardsContainer, NoDataLayoutBinding noDataLayout) {
        this.root = root;
        this.reportLayout = reportLayout;
        this.scrollView = scrollView;
        this.cardsContainer = cardsContainer;
        this.noDataLayout = noDataLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BottomSheetContentBinding bind(View view) {
        return new BottomSheetContentBinding((LinearLayout) view,
                ReportLayoutBinding.bind(view.findViewById(R.id.report_layout)),
                view.findViewById(R.id.scroll_view),
                view.findViewById(R.id.cards_container),
                NoDataLayoutBinding.bind(view.findViewById(R.id.no_data_layout)));
    }
}
