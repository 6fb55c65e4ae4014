/*
 * Bottom sheet that lists the given date ranges vertically through DateRangeAdapter, with the row
 * at selectedPosition ticked. onCreateView inflates the binding and registers its root.
 * onViewCreated then hides the layout's loader, search box, load-more progress and empty state,
 * sets the title and attaches the adapter. Tapping a row reports its position and item to the
 * caller's listener, then dismisses the sheet. The binding exists only from onCreateView to
 * onDestroyView, and each helper checks it for null first.
 */
package datepicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.bottomsheet.BaseBottomSheetFragment;
import app.binding.DateRangeFragmentBinding;
import app.image.AppResourceIds;
import app.image.LayoutIds2;
import app.ui.extensions.ViewUtilsKt;
import app.util.dates.DateRangeHolder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.newWidgets.LocoSearchViewFilled;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;

import java.util.List;

public final class DateRangeFragment extends BaseBottomSheetFragment {
    public static final Companion Companion = new Companion(null);
    public static final int stableFlag = 8;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private DateRangeFragmentBinding binding;
    private final List<DateRangeHolder> dateRangeList;
    private final Function2<Integer, DateRangeHolder, Unit> itemSelectionListener;
    /**
     * Handed to the adapter unchanged. −1 or any index outside the list ticks no row.
     */
    private final int selectedPosition;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public DateRangeFragment(List<DateRangeHolder> dateRangeList, int selectedPosition, Function2<Integer, DateRangeHolder, Unit> onItemSelection) {
        Intrinsics.checkNotNullParameter(dateRangeList, "dateRangeList");
        Intrinsics.checkNotNullParameter(onItemSelection, "onItemSelection");
        this.dateRangeList = dateRangeList;
        this.selectedPosition = selectedPosition;
        this.itemSelectionListener = onItemSelection;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.dateRangeFragment;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with the fragment's own layout inflater and no parent, so the inflater and
        // container parameters are not used for it.
        this.binding = DateRangeFragmentBinding.inflate(getLayoutInflater());
        DateRangeFragmentBinding dateRangeFragmentBinding = this.binding;
        setRootView(dateRangeFragmentBinding != null ? dateRangeFragmentBinding.getRoot() : null);
        initViews();
        return getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep destroyed views. Helpers that run later find null
        // and do nothing.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both helpers read the binding that onCreateView has already filled, and the title and
        // visibility are set before the list is attached.
        setupViews();
        setupRecycler();
    }

    private final DateRangeAdapter createAdapter() {
        DateRangeAdapter adapter = new DateRangeAdapter((position, item) -> notifySelection(this, position, item));
        // The adapter starts from the fragment's selection. The first tap closes the sheet, so
        // that selection is the only one the list shows.
        adapter.setSelectedPosition(this.selectedPosition);
        adapter.setData(this.dateRangeList);
        return adapter;
    }

    private static final Unit notifySelection(DateRangeFragment fragment, int position, DateRangeHolder datePickerAdapterItem) {
        Intrinsics.checkNotNullParameter(datePickerAdapterItem, "datePickerAdapterItem");
        // The caller is told before dismiss runs, so the choice is delivered even though the sheet
        // closes straight after.
        fragment.itemSelectionListener.invoke(position, datePickerAdapterItem);
        fragment.dismiss();
        return Unit.INSTANCE;
    }

    private final void setupRecycler() {
        DateRangeFragmentBinding dateRangeFragmentBinding = this.binding;
        if (dateRangeFragmentBinding != null) {
            RecyclerView recyclerView = dateRangeFragmentBinding.recyclerView;
            if (recyclerView != null) {
                View root;
                Context context;
                if ((root = dateRangeFragmentBinding.getRoot()) != null) {
                    context = root.getContext();
                } else {
                    context = null;
                }
                // The context comes from the binding root. Orientation 1 is vertical, and false
                // keeps the normal, non-reversed order.
                recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
                recyclerView.setAdapter(createAdapter());
            }
        }
    }

    private final void setupViews() {
        DateRangeFragmentBinding dateRangeFragmentBinding = this.binding;
        if (dateRangeFragmentBinding != null) {
            dateRangeFragmentBinding.title.setText(getResources().getString(AppResourceIds.dateRangeTitle));
            LinearLayoutCompat categoryLoaderLl = dateRangeFragmentBinding.categoryLoaderLl;
            Intrinsics.checkNotNullExpressionValue(categoryLoaderLl, "categoryLoaderLl");
            // Only the title and the list stay visible. The loader, search view, load-more
            // progress and empty-state views of this layout are set gone.
            ViewUtilsKt.setGone(categoryLoaderLl);
            LocoSearchViewFilled searchView = dateRangeFragmentBinding.searchView;
            Intrinsics.checkNotNullExpressionValue(searchView, "searchView");
            ViewUtilsKt.setGone(searchView);
            LocoProgressBar loadMoreProgress = dateRangeFragmentBinding.loadMoreProgress;
            Intrinsics.checkNotNullExpressionValue(loadMoreProgress, "loadMoreProgress");
            ViewUtilsKt.setGone(loadMoreProgress);
            LocoTextView emptyState = dateRangeFragmentBinding.emptyState.getRoot();
            Intrinsics.checkNotNullExpressionValue(emptyState, "getRoot(...)");
            ViewUtilsKt.setGone(emptyState);
        }
    }
}
