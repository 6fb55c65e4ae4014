/*
 * Hosts the dashboard screens in one container and picks the fragment to open from the launching
 * intent. onCreate sets the theme, layout and toolbar. onContentViewReady then either hands a link
 * with no performance card to the navigator and finishes, or registers each screen's factory with
 * a FragmentTabManager and shows the one the intent selects. currentFragmentTag records the screen
 * on show and is the key used to forward search, menu, back, permission and event-bus actions to
 * that fragment. Events are received only between onResume and onPause.
 */
package com.ixlevio.dashboard.activity;

import app.base.BaseLegacyFragment;

import login.PhoneVerifyFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.helpdesk.HelpdeskHostFragment;

import app.ui.extensions.ViewUtilsKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import app.image.ResourceIds;
import app.image.LayoutIds;
import app.image.MenuRes;
import app.image.AppResourceIds;
import app.image.StyleIds;

import com.ixlevio.common.eventbus.BaseEvent;
import com.ixlevio.drivers.model.base.DriverModel;

import app.ui.FragmentTabManager;
import app.dashboard.performance.PerformanceFragment;
import app.performance.model.PerformanceAssetModel;
import app.binding2.DriverEditFragment;
import app.drivers.ui2.DriversTabFragment;
import vehicles.VehicleNameListFragment;
import app.dashboard2.NalDashboardFragment;
import app.util.PermissionHelper;

import java.util.Iterator;

import org.greenrobot.eventbus.ThreadMode;

import app.base.ImagePickerActivity;

public class DashboardActivity extends ImagePickerActivity implements MenuItem.OnActionExpandListener {
    /**
     * Starts as the manager's fallback tag and is replaced by openInitialFragment and by the
     * open_asset_locator event.
     */
    private String currentFragmentTag = "performance_fragment";
    private FragmentTabManager fragmentStack;

    /**
     * Checked in order, so an intent carrying both verify_phone and support_fragment yields the
     * verify-phone string; the asset locator extra's own value wins over both, and with none of
     * them the result is "".
     */
    private String resolveInitialFragmentTag() {
        if (getIntent().getStringExtra("asset_locator_fragment") != null) {
            return getIntent().getStringExtra("asset_locator_fragment");
        }
        if (getIntent().getStringExtra("verify_phone") != null) {
            return getString(AppResourceIds.Verify_Phone_No_Fragment);
        }
        return getIntent().getStringExtra("support_fragment") != null ? getString(AppResourceIds.tag_helpdesk_host) : "";
    }

    private Fragment createFragmentFromExtras() {
        // The whole extras bundle, possibly null, becomes the helpdesk fragment's input.
        return HelpdeskHostFragment.Companion.newInstance(getIntent().getExtras());
    }

    private void registerFragments(Intent intent) {
        // The factories are lambdas, so each extra is read only when its fragment is created.
        fragmentStack = new FragmentTabManager(getSupportFragmentManager(), "performance_fragment");
        fragmentStack.register("verify_phone", 1, () -> PhoneVerifyFragment.Companion.newInstance("Verify_Phone_No_Fragment"));
        // The factory reads the "performance_fragment" extra, which may be absent when this tab
        // is chosen as the fallback.
        fragmentStack.register("performance_fragment", 1, () -> PerformanceFragment.Companion.newInstance((PerformanceAssetModel) intent.getParcelableExtra("performance_fragment")));
        fragmentStack.register("asset_locator_fragment", 1, NalDashboardFragment.Companion::newInstance);
        fragmentStack.register("driver_fragment", 1, () -> DriversTabFragment.newInstance(intent.getStringExtra("driver_fragment")));
        // A missing id defaults to 0 and a missing first-time flag to false.
        fragmentStack.register("vehicle_name_list_fragment", 1, () -> VehicleNameListFragment.newInstance(intent.getLongExtra("vehicle_name_list_fragment", 0L), intent.getBooleanExtra("isFirstTimeCreation", false)));
        fragmentStack.register("driver_edit_fragment", 1, () -> DriverEditFragment.newInstance((DriverModel) intent.getParcelableExtra("driver_edit_fragment")));
        fragmentStack.register("support_fragment", AppResourceIds.tag_helpdesk_host, () -> createFragmentFromExtras());
    }

    private void openInitialFragment(Intent intent, FragmentTabManager tabManager) {
        // The tag is taken from the chosen entry so later lookups by currentFragmentTag find the
        // fragment shown here.
        FragmentTabManager.TabEntry tabEntry = tabManager.findByIntent(intent);
        currentFragmentTag = tabEntry.getTag();
        tabEntry.show(ResourceIds.main_container, false);
    }

    /** The sign-in screen's FAQ (support_fragment "faq") shows before any sign-in; every other page needs one. */
    @Override
    public void redirectIfNotLoggedIn() {
        if (!"faq".equals(getIntent().getStringExtra("support_fragment"))) super.redirectIfNotLoggedIn();
    }

    @Override
    public void navigateUpOrBack() {
        // Up navigation goes through the same path as back, so the helpdesk fragment gets the same
        // chance to consume it.
        onBackPressed();
    }

    @Override
    protected void onContentViewReady(View contentView) {
        // A link (/dashboard, /performance) names no performance card: the dashboard it names is the home's tab
        // (TabProvider.deeplinkToTabTag), which the home opens on, in place of the home already open.
        if (getIntent().getData() != null && getIntent().getParcelableExtra("performance_fragment") == null) {
            getActivityNavigator().handleDeeplink(this, getIntent().getData(), true);
            // Returning here skips registerFragments, leaving fragmentStack null; onBackPressed
            // checks for that case.
            finish();
            return;
        }
        registerFragments(getIntent());
        openInitialFragment(getIntent(), fragmentStack);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every fragment in the support manager receives the result, not only the current one.
        Iterator<Fragment> it = getSupportFragmentManager().getFragments().iterator();
        while (it.hasNext()) {
            it.next().onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The helpdesk fragment may consume the back press itself.
        if (fragmentStack == null || fragmentStack.getFragmentManager() == null ||
                fragmentStack.getFragmentManager().findFragmentByTag(currentFragmentTag) == null ||
                !(fragmentStack.getFragmentManager().findFragmentByTag(currentFragmentTag) instanceof HelpdeskHostFragment) ||
                !((HelpdeskHostFragment) fragmentStack.getFragmentManager().findFragmentByTag(currentFragmentTag)).canHandleBack()
        ) {
            // Reached when there is no current fragment, it is not a HelpdeskHostFragment, or its
            // canHandleBack returns false; as task root the navigator runs and the activity
            // finishes, and super.onBackPressed still runs after that.
            if (isTaskRoot()) {
                DashboardNavigator.onTaskRootBack(this);
                finish();
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setupContentView so the inflated layout picks up the dashboard style.
        getTheme().applyStyle(StyleIds.dashboard, true);
        setupContentView(LayoutIds.ixlevio_toolbar, ResourceIds.toolbar);
        ViewUtilsKt.showStatusBar(this);
        // The tag from the intent's extras is given to the toolbar setup before any fragment
        // exists.
        initializeChildActivityToolbar(resolveInitialFragmentTag(), true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.dashboard, menu);
        MenuItem findItem = menu.findItem(ResourceIds.action_search);
        // The current fragment is given the search view; the empty catch swallows a null tab
        // manager, a missing fragment or one that is not a BaseLegacyFragment.
        if (findItem != null && (findItem.getActionView() instanceof SearchView)) {
            SearchView searchView = (SearchView) findItem.getActionView();
            if (searchView != null) {
                findItem.setOnActionExpandListener(this);
                try {
                    ((BaseLegacyFragment) fragmentStack.getFragmentManager().findFragmentByTag(currentFragmentTag)).onSearchView(searchView);
                } catch (Exception ignored) {
                }
            }
        }
        // The verify-phone screen hides search and history filter; both items are expected in the
        // dashboard menu.
        if (getIntent().getStringExtra("verify_phone") != null) {
            menu.findItem(ResourceIds.action_search).setVisible(false);
            menu.findItem(ResourceIds.history_filter).setVisible(false);
        }
        // Per the Android contract, returning true means the framework displays this
        // menu.
        return true;
    }

    /**
     * Collapsing the search action calls the current fragment's showFullScreenAd and expanding
     * calls showUpsell; returning true lets the action view collapse or expand.
     */
    @Override
    public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        ((BaseLegacyFragment) fragmentStack.getFragmentManager().findFragmentByTag(currentFragmentTag)).showFullScreenAd();
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem menuItem) {
        ((BaseLegacyFragment) fragmentStack.getFragmentManager().findFragmentByTag(currentFragmentTag)).showUpsell();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, whose isRegistered check avoids the exception EventBus throws on
        // registering the same subscriber twice.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the fragment switch runs on the UI thread, and only while
     * the activity is resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onREceivedEvent(BaseEvent baseEvent) {
        // Only "open_asset_locator" is acted on. currentFragmentTag follows the tab shown here.
        if (baseEvent.getMessage().equals("open_asset_locator")) {
            FragmentTabManager.TabEntry tabEntry = fragmentStack.findByTag("asset_locator_fragment");
            currentFragmentTag = tabEntry.getTag();
            tabEntry.show(ResourceIds.main_container, true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(requestCode, strArr, iArr);
        // The rationale is shown first, then the results go to the fragment found under
        // currentFragmentTag.
        PermissionHelper.showRationale(this, strArr);
        getSupportFragmentManager().findFragmentByTag(currentFragmentTag).onRequestPermissionsResult(requestCode, strArr, iArr);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // currentFragmentTag is not written to outState.
        super.onSaveInstanceState(outState);
    }
}
