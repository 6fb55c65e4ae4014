package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import com.ixlevio.R;

/** View binding of layout bottom_sheet_content. */
public final class BottomSheetContentBinding {
    private final LinearLayout root;
    public final NestedScrollView scrollView;
    public final LinearLayout cardsContainer;
    public final LinearLayout reportLayout;
    public final NoDataLayoutBinding noDataLayout;

    private BottomSheetContentBinding(LinearLayout root, NestedScrollView scrollView, LinearLayout cardsContainer, LinearLayout reportLayout, NoDataLayoutBinding noDataLayout) {
        this.root = root;
        this.scrollView = scrollView;
        this.cardsContainer = cardsContainer;
        this.reportLayout = reportLayout;
        this.noDataLayout = noDataLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BottomSheetContentBinding bind(View view) {
        return new BottomSheetContentBinding((LinearLayout) view,
                view.findViewById(R.id.scroll_view),
                view.findViewById(R.id.cards_container),
                view.findViewById(R.id.report_layout),
                NoDataLayoutBinding.bind(view.findViewById(R.id.no_data_layout)));
    }
}
