/*
 * Bottom sheet listing fuel events under two tabs: index 0 shows OBD events and any other index
 * shows fuel rod events. Each tab has its own header columns and empty message. setData and
 * setSelectedTab must be called before the view is created, because onViewCreated reads the names,
 * the lists and the selected index. onCreateView inflates the binding and creates the adapter with
 * an empty list and a map-click callback. onViewCreated then builds the tabs, which fills the
 * adapter, and only afterwards attaches the adapter to the recycler. The navigator is injected in
 * the constructor and opens a map for a clicked event location.
 */
package app.selbevia;

import app.binding.FuelTankBinding;
import app.image.AppResourceIds;
import app.image.DrawableIds;
import app.image.LayoutIds;
import app.injection2.AppComponentHolder;
import app.provider.ActivityNavigator;
import app.sensor.compose.AlertsAdapter;
import app.ui.extensions.ViewUtilsKt;
import app.ui.widgets.BaseBottomSheetDialogFragment;
import app.util.KeyboardUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.common.adapter.BaseRecyclerAdapter;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class FuelTankFragment extends BaseBottomSheetDialogFragment {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;
    private FuelTankBinding binding;
    private List obdEvents;
    private List fuelRoadEvents;
    /**
     * Whichever of the two lists the last shown tab uses; it may be null.
     */
    private List currentEvents;
    private String vehicleName;
    private String secondaryName;
    private AlertsAdapter eventAdapter;
    /**
     * Index of the tab to open first; defaults to 0, which is the OBD tab.
     */
    private int selectedTab;
    public ActivityNavigator activityNavigator;
    /**
     * Passed to the adapter; clicking an event's location opens it on a map in the hosting
     * activity.
     */
    private final Function1<LatLng, Unit> mapClickListener = new Function1<LatLng, Unit>() {
        public void onLocationClicked(LatLng latLng) {
            // A null location throws here before navigation.
            Intrinsics.checkNotNullParameter(latLng, "latLang");
            ActivityNavigator navigator = FuelTankFragment.this.getActivityNavigator();
            FragmentActivity activity = FuelTankFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            navigator.openMap(activity, latLng);
        }

        @Override
        public Unit invoke(LatLng latLng) {
            onLocationClicked(latLng);
            return Unit.INSTANCE;
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public FuelTankFragment() {
        // Injection happens at construction, so getActivityNavigator works before any view exists.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    /**
     * Static entry used by the tab listener in setupTabs.
     */
    public static final void handleTabSelected(FuelTankFragment fuelTankFragment, int i10) {
        fuelTankFragment.showTabContent(i10);
    }

    private final void setupRecycler() {
        FuelTankBinding fuelTankBinding = this.binding;
        if (fuelTankBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fuelTankBinding = null;
        }
        RecyclerView recyclerView = fuelTankBinding.fuelEventRecycler;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Attached after setupTabs has already given the adapter its data.
        recyclerView.setAdapter(this.eventAdapter);
    }

    private final void setupTabs() {
        FuelTankBinding fuelTankBinding = this.binding;
        if (fuelTankBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fuelTankBinding = null;
        }
        TabLayout tabLayout = fuelTankBinding.refuelTabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "refuelTabLayout");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String string = getString(AppResourceIds.tabTitleFormat);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = getString(AppResourceIds.obdTabTitle);
        String str = this.vehicleName;
        // Tab titles are built from the same format: the OBD title with vehicleName, and the fuel
        // rod title with secondaryName.
        String format = String.format(string, Arrays.copyOf(new Object[]{string2, str}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        String string3 = getString(AppResourceIds.tabTitleFormat);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = getString(AppResourceIds.fuelRodTabTitle);
        String str2 = this.secondaryName;
        String format2 = String.format(string3, Arrays.copyOf(new Object[]{string4, str2}, 2));
        Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
        // The first tab is selected while being added, before the listener exists, so that
        // selection triggers no callback.
        tabLayout.addTab(tabLayout.newTab().setText(format), true);
        tabLayout.addTab(tabLayout.newTab().setText(format2));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                FuelTankFragment.handleTabSelected(FuelTankFragment.this, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
            }
        });
        // Selecting the already-selected tab 0 only fires onTabReselected, which does nothing, so
        // the explicit call below is what fills the list in that case. An index with no tab, such
        // as 5, selects nothing and still shows fuel rod content while tab 0 stays highlighted.
        TabLayout.Tab selectedTabItem = tabLayout.getTabAt(this.selectedTab);
        if (selectedTabItem != null) {
            selectedTabItem.select();
        }
        showTabContent(this.selectedTab);
    }

    /**
     * Any index other than 0 shows fuel rod content.
     */
    private final void showTabContent(int i10) {
        List list;
        FuelTankBinding fuelTankBinding = this.binding;
        if (fuelTankBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fuelTankBinding = null;
        }
        if (i10 == 0) {
            fuelTankBinding.headerRow.titleFirst.setText(getString(AppResourceIds.obdColumnOne));
            fuelTankBinding.headerRow.titleSecond.setText(getString(AppResourceIds.obdColumnTwo));
            fuelTankBinding.headerRow.titleThird.setText(getString(AppResourceIds.obdColumnThree));
            fuelTankBinding.emptyState.emptyMessage.setText(getString(AppResourceIds.obdEmptyMessage));
            list = this.obdEvents;
        } else {
            fuelTankBinding.headerRow.titleFirst.setText(getString(AppResourceIds.fuelRodColumnOne));
            fuelTankBinding.headerRow.titleSecond.setText(getString(AppResourceIds.fuelRodColumnTwo));
            fuelTankBinding.headerRow.titleThird.setText(getString(AppResourceIds.fuelRodColumnThree));
            fuelTankBinding.emptyState.emptyMessage.setText(getString(AppResourceIds.fuelRodEmptyMessage));
            list = this.fuelRoadEvents;
        }
        this.currentEvents = list;
        Collection collection = list;
        // A null or empty list shows the empty state and hides the recycler without updating the
        // adapter, so the adapter keeps its previous data while hidden.
        if (collection == null || collection.isEmpty()) {
            View root = fuelTankBinding.emptyState.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewUtilsKt.makeVisible(root);
            RecyclerView recyclerView = fuelTankBinding.fuelEventRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "fuelEventRecycler");
            ViewUtilsKt.setGone(recyclerView);
            return;
        }
        BaseRecyclerAdapter baseRecyclerAdapter = this.eventAdapter;
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.setData(this.currentEvents);
        }
        View root2 = fuelTankBinding.emptyState.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        ViewUtilsKt.setGone(root2);
        RecyclerView recyclerView2 = fuelTankBinding.fuelEventRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "fuelEventRecycler");
        ViewUtilsKt.makeVisible(recyclerView2);
    }

    private final void applyBackground(int i10) {
        // Returns early only when a view exists but no context does. Otherwise requireView and
        // requireContext throw if either is missing.
        if (getView() != null && getContext() == null) {
            return;
        }
        requireView().setBackground(ContextCompat.getDrawable(requireContext(), i10));
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.fuelTankSheet;
    }

    @Override
    public void initViews() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window is set to adjust-resize only when a dialog and its window exist.
                KeyboardUtils.setAdjustResize(window);
            }
        }
        applyBackground(DrawableIds.sheetBackground);
    }

    public final ActivityNavigator getActivityNavigator() {
        ActivityNavigator activityNavigator2 = this.activityNavigator;
        if (activityNavigator2 != null) {
            return activityNavigator2;
        }
        // Throws if injection has not run.
        Intrinsics.throwUninitializedPropertyAccessException("activityNavigator");
        return null;
    }

    /**
     * Stores the two event lists and the two names used in the tab titles. Nothing is redrawn
     * here, so calls after onViewCreated show up only on the next tab change.
     */
    public final void setData(List list, List list2, String str, String str2) {
        this.obdEvents = list;
        this.fuelRoadEvents = list2;
        this.vehicleName = str;
        this.secondaryName = str2;
    }

    /**
     * Read once, in setupTabs.
     */
    public final void setSelectedTab(int i10) {
        this.selectedTab = i10;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FuelTankBinding inflate = FuelTankBinding.inflate(layoutInflater);
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setRootView(inflate.getRoot());
        // Starts with an empty list; showTabContent supplies the real events.
        this.eventAdapter = new AlertsAdapter(CollectionsKt.emptyList(), this.mapClickListener);
        initViews();
        return getView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Tabs come first, so the adapter holds data before setupRecycler attaches it.
        setupTabs();
        setupRecycler();
    }
}
