/*
 * Hosts one list tab inside its own container with a toolbar on top. The tab's tag and title
 * travel in the argument bundle, and the tag selects a BaseListFragment from a HomeTabsViewModel
 * owned by the activity; a LocoFragmentController then places that list into the container. Once
 * the view is ready, the controller is created and refreshTab sets the toolbar title, then swaps
 * in the list and tells the activity through TabSelectionListener when the activity implements it.
 * setTabData rewrites the arguments and runs the same refresh. isEnabled and onDestroyView drop
 * the controller, so the next onViewReady2 builds a fresh one.
 */
package app.tabs;

import app.base.BaseActivity;
import app.base.BaseNavigationFragment;
import app.binding.SecondaryTabBinding;
import app.binding.ToolbarBinding;
import app.image.ResourceIds;
import app.landing.LandingTabListItem;
import app.landing.TabSelectionListener;
import app.landing.Toggleable;
import app.ui.base.BaseListFragment;
import landing.HomeTabsViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ixlevio.common.controller.LocoFragmentController;
import com.ixlevio.common.newWidgets.LocoCustomToolbar;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SecondaryTabFragment extends BaseNavigationFragment implements Toggleable {

    public static final Companion Companion = new Companion(null);
    public static final int stability = 8;

    /**
     * Delegates to Companion.newInstance, so both arguments must be non-null or the Kotlin
     * parameter check throws.
     */
    public static SecondaryTabFragment newInstance(String tabTag, String tabTitle) {
        return Companion.newInstance(tabTag, tabTitle);
    }

    /**
     * Created by initFragmentController and set back to null by isEnabled and onDestroyView. Every
     * use checks for null, so calls made while it is absent skip the fragment swap.
     */
    private LocoFragmentController fragmentController;
    /**
     * Set in onCreateView and cleared in onDestroyView. Toolbar lookups read it through null
     * checks, so outside the view's lifetime they find no toolbar.
     */
    private SecondaryTabBinding binding;

    // View model shared with the hosting activity
    private final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(HomeTabsViewModel.class), new Function0<ViewModelStore>() {
                @Override
                public ViewModelStore invoke() {
                    // Because the store is the activity's rather than this fragment's, every
                    // fragment of the same activity that asks for HomeTabsViewModel gets the same
                    // instance, and it outlives this fragment's views.
                    ViewModelStore viewModelStore = requireActivity().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                    return viewModelStore;
                }
            }, new Function0<CreationExtras>() {
                @Override
                public CreationExtras invoke() {
                    Function0<CreationExtras> function0 = null;
                    if (function0 != null) {
                        CreationExtras aVar = function0.invoke();
                        if (aVar != null) {
                            return aVar;
                        }
                    }
                    // The creation extras, and the factory below, also come from the activity, to
                    // match the activity-owned store.
                    CreationExtras defaultViewModelCreationExtras = requireActivity().getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                    return defaultViewModelCreationExtras;
                }
            }, new Function0<ViewModelProvider.Factory>() {
                @Override
                public ViewModelProvider.Factory invoke() {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity().getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                    return defaultViewModelProviderFactory;
                }
            });

    /**
     * The first call creates or fetches the view model, so the fragment must be attached;
     * otherwise requireActivity throws IllegalStateException.
     */
    private final HomeTabsViewModel getViewModel() {
        return (HomeTabsViewModel) viewModel$delegate.getValue();
    }

    private final void initFragmentController() {
        // This guard stops repeated onViewReady2 calls from registering a second controller as a
        // lifecycle observer.
        if (fragmentController != null) {
            return;
        }
        LocoFragmentController locoFragmentController = new LocoFragmentController(getChildFragmentManager());
        // Observing this fragment's lifecycle ties the controller to it. The observer is removed
        // wherever the field is cleared.
        getLifecycle().addObserver(locoFragmentController);
        fragmentController = locoFragmentController;
    }

    private final void showSecondaryTab() {
        // A missing tag becomes the text "null" through String.valueOf, so getTabItem is asked for
        // that key rather than receiving null.
        String string = requireArguments().getString("secondary_tab_tag");
        BaseListFragment tabItem = getViewModel().getTabItem(String.valueOf(string));
        // With no item for the tag nothing changes: the container keeps its current child and no
        // selection is reported.
        if (tabItem != null) {
            LocoFragmentController locoFragmentController = fragmentController;
            if (locoFragmentController != null) {
                // The list goes into secondary_tab_container, with the tab tag as its fragment
                // tag. If the controller is absent, for example after setTabData runs before the
                // view is ready, the swap is skipped but the activity is still notified.
                locoFragmentController.replaceFragment(tabItem, ResourceIds.secondary_tab_container, string, true);
            }
            FragmentActivity requireActivity = requireActivity();
            // The activity is notified only when it implements TabSelectionListener. The first
            // argument is always null here.
            TabSelectionListener tabSelectionListener = (TabSelectionListener) (requireActivity instanceof TabSelectionListener ? requireActivity : null);
            if (tabSelectionListener != null) {
                tabSelectionListener.whenTabSelected(null, string, tabItem);
            }
        }
    }

    private final void updateToolbarTitle() {
        FragmentActivity requireActivity = requireActivity();
        BaseActivity baseActivity = (BaseActivity) (requireActivity instanceof BaseActivity ? requireActivity : null);
        if (baseActivity != null) {
            // A null title leaves the toolbar untouched. When the binding is gone, the toolbar
            // passed on is null.
            String string = requireArguments().getString("secondary_tab_title");
            if (string != null) {
                LocoCustomToolbar locoCustomToolbar = null;
                SecondaryTabBinding secondaryTabBinding = binding;
                if (secondaryTabBinding != null) {
                    ToolbarBinding toolbarBinding = secondaryTabBinding.toolbarBinding;
                    if (toolbarBinding != null) {
                        locoCustomToolbar = toolbarBinding.toolbar;
                    }
                }
                baseActivity.setToolbar(locoCustomToolbar, string, true);
            }
        }
    }

    private final void refreshTab() {
        // The title is set first and the content second, so the toolbar already matches the tab
        // when the activity hears of the selection.
        updateToolbarTitle();
        showSecondaryTab();
    }

    private final void removeSecondaryTab() {
        // Looks the item up the same way as showSecondaryTab and only asks it to refresh; the
        // child fragment itself is not removed here.
        String string = requireArguments().getString("secondary_tab_tag");
        BaseListFragment tabItem = getViewModel().getTabItem(String.valueOf(string));
        if (tabItem != null) {
            tabItem.refresh();
        }
    }

    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public void onViewReady2() {
        // The controller must exist before refreshTab runs, or showSecondaryTab skips the fragment
        // swap.
        initFragmentController();
        refreshTab();
    }

    public final void setToolbarAction(String title, View.OnClickListener clickListener) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        LocoCustomToolbar locoCustomToolbar;
        ToolbarBinding toolbarBinding;
        SecondaryTabBinding secondaryTabBinding = binding;
        // Each link may be null before the view exists or after it is destroyed. In that case the
        // action button is silently not set.
        if (secondaryTabBinding != null && (toolbarBinding = secondaryTabBinding.toolbarBinding) != null
                && (locoCustomToolbar = toolbarBinding.toolbar) != null) {
            locoCustomToolbar.setActionButton(title, clickListener);
        }
    }

    public final void setTabData(LandingTabListItem landingTabListItem) {
        Bundle bundle = new Bundle();
        // A null item stores null under both keys. The title update is then skipped and the tag
        // lookup uses "null".
        bundle.putString("secondary_tab_tag", landingTabListItem != null ? landingTabListItem.getTabTag() : null);
        bundle.putString("secondary_tab_title", landingTabListItem != null ? landingTabListItem.getTabTitle() : null);
        setArguments(bundle);
        // Runs at once even when no view exists yet. In that case only the title update and the
        // listener callback can take effect.
        refreshTab();
    }

    /**
     * Returns true on every call, and before that it refreshes the tab item, hides this fragment
     * through the activity's support fragment manager, and detaches and drops the controller.
     */
    @Override
    public boolean isEnabled() {
        removeSecondaryTab();
        LocoFragmentController locoFragmentController = fragmentController;
        if (locoFragmentController != null) {
            locoFragmentController.hideFragment(getSupportFragmentManagerOrNull(), this);
            getLifecycle().removeObserver(locoFragmentController);
        }
        // Cleared even when it was already null, so a later onViewReady2 builds a new controller.
        fragmentController = null;
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own inflater rather than the layoutInflater parameter, and
        // without a parent view.
        binding = SecondaryTabBinding.inflate(getLayoutInflater());
        SecondaryTabBinding secondaryTabBinding2 = binding;
        if (secondaryTabBinding2 != null && (root = secondaryTabBinding2.getRoot()) != null) {
            // A clickable root consumes touches, so they do not reach views stacked beneath this
            // tab.
            root.setClickable(true);
        }
        SecondaryTabBinding secondaryTabBinding3 = binding;
        if (secondaryTabBinding3 != null) {
            return secondaryTabBinding3.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The activity is told the tab is no longer selected; then the controller and binding are
        // dropped, and the activity's toolbar is hidden last.
        FragmentActivity requireActivity = requireActivity();
        TabSelectionListener tabSelectionListener = (TabSelectionListener) (requireActivity instanceof TabSelectionListener ? requireActivity : null);
        if (tabSelectionListener != null) {
            tabSelectionListener.onTabUnselected(null);
        }
        if (fragmentController != null) {
            getLifecycle().removeObserver(fragmentController);
        }
        fragmentController = null;
        binding = null;
        FragmentActivity requireActivity2 = requireActivity();
        BaseActivity baseActivity = (BaseActivity) (requireActivity2 instanceof BaseActivity ? requireActivity2 : null);
        if (baseActivity != null) {
            baseActivity.setToolbarVisible(false);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both values go into the arguments under the keys that showSecondaryTab,
         * updateToolbarTitle and setTabData use. A null for either makes the Kotlin check throw.
         */
        public final SecondaryTabFragment newInstance(String tabTag, String tabTitle) {
            Intrinsics.checkNotNullParameter(tabTag, "tabTag");
            Intrinsics.checkNotNullParameter(tabTitle, "tabTitle");
            SecondaryTabFragment secondaryTabFragment = new SecondaryTabFragment();
            Bundle bundle = new Bundle();
            bundle.putString("secondary_tab_tag", tabTag);
            bundle.putString("secondary_tab_title", tabTitle);
            secondaryTabFragment.setArguments(bundle);
            return secondaryTabFragment;
        }
    }
}
