/*
 * Shows the landing screen as two four-column grids of tabs, backed by an activity-scoped
 * HomeTabsViewModel, plus two ComposeView areas filled from LandingComposables. onCreateView
 * inflates the binding and sets the compose content, onViewCreated then builds the lists and the
 * root click handler, and onDestroyView drops the binding and adapters so the next view starts
 * fresh. A tap on a primary tab hands the item to the view model, a tap on a secondary tab opens
 * its deeplink, and a tap on the root asks the view model to refresh.
 */
package app.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentLandingBinding;
import app.injection2.AppComponentHolder;
import app.landing.LandingTabListItem;
import app.moretab.MoreTabListAdapter;
import app.provider.ActivityNavigator;
import app.ui.base.BaseListFragment;
import app.ui.extensions.ViewUtilsKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import landing.HomeTabsViewModel;

public final class LandingFragment extends BaseListFragment {

    /**
     * Creates fresh instances; Factory's private constructor means only LandingFragment can make
     * one, so this field is the shared entry point.
     */
    public static final Factory Companion = new Factory();

    public static final int $stable = 8;
    /**
     * Filled by the inject call in the constructor; openLandingTab reads it through
     * getActivityNavigator.
     */
    public ActivityNavigator activityNavigator;
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every helper checks it
     * for null before touching views.
     */
    private FragmentLandingBinding binding;
    /**
     * Both adapters live for one view. Each is created lazily on first setup and cleared in
     * onDestroyView, so a recreated view builds new ones from the view model's current lists.
     */
    private MoreTabListAdapter primaryAdapter;
    private MoreTabListAdapter secondaryAdapter;

    private final Lazy viewModel;
    private final int gridSpanCount;

    /**
     * The requireActivity calls inside the view model lambdas run only when getViewModel first
     * reads the value. The view model must not be read before the fragment is attached, or
     * requireActivity throws.
     */
    public LandingFragment() {
        // The view model is shared with the hosting activity
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(HomeTabsViewModel.class),
                () -> requireActivity().getViewModelStore(),
                () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> requireActivity().getDefaultViewModelProviderFactory());
        // Column count used by createGridLayoutManager for both grids; with 4 columns, six tabs
        // fill one full row and half of a second.
        this.gridSpanCount = 4;
        // Injection happens in the constructor, so activityNavigator is set before any lifecycle
        // callback can use it.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    public final ActivityNavigator getActivityNavigator() {
        return this.activityNavigator;
    }

    @Override
    public String getScreenName() {
        // Reports no screen name.
        return null;
    }

    private HomeTabsViewModel getViewModel() {
        return (HomeTabsViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater rather than the one passed in, and with
        // no parent, so container is not used.
        FragmentLandingBinding binding2 = FragmentLandingBinding.inflate(getLayoutInflater());
        ComposeView composeView = binding2.moreTabListCompose;
        LandingComposables composables = LandingComposables.INSTANCE;
        // The list area gets MoreTabListContent, which renders the loading separator inside
        // AppTheme. The header area gets MoreTabHeaderContent, which renders the empty separator
        // inside AppTheme.
        composeView.setContent(composables.getMoreTabListContent());
        binding2.headerCompose.setContent(composables.getMoreTabHeaderContent());
        // Stored only after both compose areas are set, so the helpers called from onViewCreated
        // find a complete binding.
        this.binding = binding2;
        return binding2.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super runs first, then the view references are dropped; any later helper call sees a
        // null binding and does nothing.
        this.primaryAdapter = null;
        this.secondaryAdapter = null;
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both helpers rely on the binding stored in onCreateView; lists are wired before the root
        // click handler.
        setupLists();
        setupClickListener();
    }

    private void setupLists() {
        // The primary grid is always built; the secondary grid and the header depend on pending
        // tabs.
        setupPrimaryList();
        updateListVisibility();
    }

    private void setupPrimaryList() {
        FragmentLandingBinding fragmentLandingBinding = this.binding;
        if (fragmentLandingBinding != null) {
            RecyclerView recyclerView = fragmentLandingBinding.primaryList;
            if (recyclerView != null) {
                // A new layout manager is set on every call, because a layout manager can serve
                // only one RecyclerView and the view may be a new one.
                recyclerView.setLayoutManager(createGridLayoutManager());
                // An adapter already created for this view is reused, so repeat calls keep the
                // list that getOtherTabs returned at first creation.
                if (this.primaryAdapter == null) {
                    this.primaryAdapter = new MoreTabListAdapter(
                            getViewModel().getOtherTabs(),
                            item -> selectLandingTab((LandingTabListItem) item));
                }
                recyclerView.setAdapter(this.primaryAdapter);
            }
        }
    }

    private GridLayoutManager createGridLayoutManager() {
        // requireContext throws if the fragment is detached; callers run only while a view exists.
        return new GridLayoutManager(requireContext(), gridSpanCount);
    }

    private Unit selectLandingTab(LandingTabListItem landingTabListItem) {
        // Returns Unit because the adapter's item callback is a Kotlin function that must return a
        // value.
        getViewModel().selectLandingTab(landingTabListItem);
        return Unit.INSTANCE;
    }

    /**
     * The secondary grid and the header both follow one test, whether getPendingTabs is non-empty.
     * For example, with no pending tabs both get visibility false and no secondary adapter or
     * layout manager is created. With three pending tabs both get visibility true and the grid
     * holds one row of three.
     */
    private void updateListVisibility() {
        FragmentLandingBinding fragmentLandingBinding = this.binding;
        if (fragmentLandingBinding != null) {
            RecyclerView secondaryList = fragmentLandingBinding.secondaryList;
            if (secondaryList != null) {
                ViewUtilsKt.setVisibility(secondaryList, !getViewModel().getPendingTabs().isEmpty());
            }
        }
        FragmentLandingBinding fragmentLandingBinding1 = this.binding;
        if (fragmentLandingBinding1 != null) {
            ComposeView headerCompose = fragmentLandingBinding1.headerCompose;
            if (headerCompose != null) {
                ViewUtilsKt.setVisibility(headerCompose, !getViewModel().getPendingTabs().isEmpty());
            }
        }
        // The secondary grid is wired only when there is something to show; its adapter is built
        // once per view from getPendingTabs and opens deeplinks on tap.
        if (!getViewModel().getPendingTabs().isEmpty()) {
            FragmentLandingBinding fragmentLandingBinding2 = this.binding;
            if (fragmentLandingBinding2 != null) {
                RecyclerView secondaryList = fragmentLandingBinding2.secondaryList;
                if (secondaryList != null) {
                    secondaryList.setLayoutManager(createGridLayoutManager());
                    if (this.secondaryAdapter == null) {
                        this.secondaryAdapter = new MoreTabListAdapter(
                                getViewModel().getPendingTabs(),
                                item -> openLandingTab((LandingTabListItem) item));
                    }
                    secondaryList.setAdapter(this.secondaryAdapter);
                }
            }
        }
    }

    private Unit openLandingTab(LandingTabListItem landingTabListItem) {
        // Opens the item's deeplink URL through the injected navigator with the fragment's
        // context, so activityNavigator must already be injected.
        getActivityNavigator().openDeeplink(requireContext(), landingTabListItem.getDeeplinkUrl(), false);
        return Unit.INSTANCE;
    }

    private void setupClickListener() {
        FragmentLandingBinding fragmentLandingBinding = this.binding;
        if (fragmentLandingBinding != null) {
            View view = fragmentLandingBinding.getRoot();
            if (view != null) {
                // The whole root becomes a tap target; a tap not handled by a child view reaches
                // this listener and triggers a refresh.
                view.setClickable(true);
                LandingFragment fragment = this;
                view.setOnClickListener(v -> onRootClicked(fragment, v));
            }
        }
    }

    /**
     * Static helper that receives the fragment explicitly; the tapped view is ignored and only
     * requestRefresh is called.
     */
    private static void onRootClicked(LandingFragment fragment, View view) {
        fragment.getViewModel().requestRefresh();
    }

    public static final class Factory {
        public final LandingFragment create() {
            return new LandingFragment();
        }

        private Factory() {
        }
    }
}
