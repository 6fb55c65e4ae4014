package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.widget.ProgressBar;
import binding.HistoryBinding;
import com.ixlevio.R;

/** View binding of layout movement_report. */
public final class MovementReportBinding {
    private final CoordinatorLayout root;
    public final HistoryBinding seekbarLayout;
    public final SheetLayoutBinding sheetLayout;
    public final ProgressBar progressBarContent;
    public final ProgressBar progressBarMap;
    public final View bottomSheetCardview;
    public final FloatingActionButton recenter;

    private MovementReportBinding(CoordinatorLayout root, HistoryBinding seekbarLayout, SheetLayoutBinding sheetLayout, ProgressBar progressBarContent, ProgressBar progressBarMap, View bottomSheetCardview, FloatingActionButton recenter) {
        this.root = root;
        this.seekbarLayout = seekbarLayout;
        this.sheetLayout = sheetLayout;
        this.progressBarContent = progressBarContent;
        this.progressBarMap = progressBarMap;
        this.bottomSheetCardview = bottomSheetCardview;
        this.recenter = recenter;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static MovementReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MovementReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.movement_report, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MovementReportBinding bind(View view) {
        return new MovementReportBinding((CoordinatorLayout) view,
                HistoryBinding.bind(view.findViewById(R.id.seekbar_layout)),
                SheetLayoutBinding.bind(view.findViewById(R.id.sheet_layout)),
                view.findViewById(R.id.progress_bar_content),
                view.findViewById(R.id.progress_bar_map),
                view.findViewById(R.id.bottom_sheet_cardview),
                view.findViewById(R.id.recenter));
    }
}
