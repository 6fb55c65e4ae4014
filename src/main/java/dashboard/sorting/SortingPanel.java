/*
 * Drives a panel's sort button: a click opens a sorting dialog seeded with the last selected
 * sorting. An event-bus subscriber updates that selection when a sorting_type_selected message
 * arrives. The constructor registers the panel on the event bus, so unregisterBus must be called
 * to release it. bindListener and unbindListener attach and detach the click handler.
 */
package dashboard.sorting;

import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.binding.SortingPanelBinding;
import app.common.error.MessageException;
import app.ui.extensions.ViewUtilsKt;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import dashboard.sorting.dialog.SortingDialogFactory;

import org.greenrobot.eventbus.ThreadMode;

public final class SortingPanel {
    public static final int MAX_ITEMS;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    private final View.OnClickListener clickListener;
    /**
     * Starts at 0 and is overwritten by each matching bus message. It is read when the dialog
     * opens, not when the listener is built.
     */
    private int selectedSorting;
    private final SortingPanelBinding binding;

    static {
        MAX_ITEMS = 8;
    }

    public SortingPanel(SortingPanelBinding binding, final int sortType, final FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.binding = binding;
        // The listener captures sortType and fragmentManager once, so every click uses the
        // constructor's values.
        this.clickListener = (view) -> {
            showSortingDialog(SortingPanel.this, sortType, fragmentManager, view);
        };
        ViewUtilsKt.registerEventBus(this);
    }

    private static final void showSortingDialog(
            SortingPanel panel,
            int sortType,
            FragmentManager fragmentManager,
            View view
    ) {
        SortingDialogFactory factory = SortingDialogFactory.Companion.create(
                panel.selectedSorting,
                sortType
        );
        factory.show(fragmentManager, "sorting_tag");
    }

    public final void bindListener() {
        // Any existing click listener blocks this one, so calling bindListener twice neither
        // replaces nor duplicates it. unbindListener clears the listener so that a later bind
        // attaches again.
        if (!binding.sortButton.hasOnClickListeners()) {
            binding.sortButton.setOnClickListener(clickListener);
        }
    }

    public final void unbindListener() {
        binding.sortButton.setOnClickListener((View.OnClickListener) null);
    }

    public final void unregisterBus() {
        ViewUtilsKt.unregisterEventBus(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void itemSelected(MessageException dashboardEventBus) {
        Intrinsics.checkNotNullParameter(dashboardEventBus, "dashboardEventBus");
        if (Intrinsics.areEqual(dashboardEventBus.getMessage(), "sorting_type_selected")) {
            Object object = dashboardEventBus.getObject();
            Integer selected = (Integer) (object instanceof Integer ? object : null);
            // A non-Integer or null payload resets the selection to 0. With an Integer payload of
            // 3, the next dialog opens with 3.
            this.selectedSorting = selected != null ? selected.intValue() : 0;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
