package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.ixlevio.common.widget.LocoFloatingActionButton;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView;

/** View binding of layout add_document_sheet. */
public final class AddDocumentSheetBinding {
    private final CoordinatorLayout root;
    public final LocoFloatingActionButton fab;
    public final CircularRevealFrameLayout overlay;
    public final LocoPrimaryStickyButtonView primaryButton;
    public final RecyclerView categoryList;

    private AddDocumentSheetBinding(CoordinatorLayout root, LocoFloatingActionButton fab, CircularRevealFrameLayout overlay, LocoPrimaryStickyButtonView primaryButton, RecyclerView categoryList) {
        this.root = root;
        this.fab = fab;
        this.overlay = overlay;
        this.primaryButton = primaryButton;
        this.categoryList = categoryList;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static AddDocumentSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddDocumentSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.add_document_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AddDocumentSheetBinding bind(View view) {
        return new AddDocumentSheetBinding((CoordinatorLayout) view,
                view.findViewById(R.id.fab),
                view.findViewById(R.id.overlay),
                view.findViewById(R.id.primary_button),
                view.findViewById(R.id.category_list));
    }
}
