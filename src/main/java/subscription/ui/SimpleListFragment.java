/*
 * Bottom sheet that shows a caller-supplied list in an AddOnsAdapter. The list arrives through
 * setItems rather than through arguments and is read once, in onViewCreated. So it has to be set
 * before the view is created, and a later setItems does not change the rows already shown.
 */
package subscription.ui;

import app.binding.SimpleListBinding;
import app.bottomsheet.BaseBottomSheetFragment;
import app.image.LayoutIds2;
import app.orders.AddOnsAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;

import java.util.List;

public final class SimpleListFragment extends BaseBottomSheetFragment {

    private SimpleListBinding binding;
    /**
     * Null until setItems runs; it is held only in this field and is not part of the arguments
     * bundle.
     */
    private List items;

    public static final Companion Companion = new Companion(null);

    public static final int DEFAULT_SPACING = (int) (8f);

    @Override
    public int getLayoutResId() {
        return LayoutIds2.BOTTOM_SHEET_LAYOUT;
    }

    @Override
    public int getPeekHeight() {
        return 0;
    }

    private void setupRecycler() {
        RecyclerView recycler = binding != null ? binding.recyclerView : null;
        if (recycler != null) {
            recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            // A new adapter is made for each view and filled with the current items before it is
            // attached.
            BaseRecyclerAdapter adapter = new AddOnsAdapter();
            // Receives null if setItems was never called.
            adapter.setData(items);
            recycler.setAdapter(adapter);
        }
    }

    public final void setItems(List list) {
        // A null list throws; the list is kept as given, not copied.
        Intrinsics.checkNotNullParameter(list, "list");
        items = list;}


    @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = SimpleListBinding.inflate(inflater);
        setRootView(binding != null ? binding.getRoot() : null);
        initViews();
        return getView();}
    

    @Override
        public void onDestroyView() {
        super.onDestroyView();
        binding = null;}
    

    @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();}
    

    public static SimpleListFragment newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultconstructormarker) {
        this();
        }

        /**
         * Comes with no arguments, so the caller must call setItems on the result before the sheet
         * is shown.
         */
        public final SimpleListFragment newInstance() {
            return new SimpleListFragment();
        }

    }
}
