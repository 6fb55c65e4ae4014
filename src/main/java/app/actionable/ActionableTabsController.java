/*
 * Adapts a list of ActionableTab items to a FilterTabLayout bar through the TabBarAdapter base,
 * supplying each tab's id, name, subtitle and type from the item. The constructor stores the bar
 * and an outside listener and then calls setupTabs. bindTab gives every tab a listener that passes
 * select and reselect events on to that outside listener, while unselect events stop here.
 * selectTab lets callers pick a tab by index on the same bar.
 */
package app.actionable;

import app.filtertabs.FilterTabLayout;
import app.filtertabs.TabSelectionListener;
import app.ui.TabBarAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.ixlevio.common.model.ActionableTab;

import java.util.List;

public final class ActionableTabsController extends TabBarAdapter<ActionableTab> {

    private final TabSelectionListener actionableListener;

    private final FilterTabLayout customTabsBar;

    public ActionableTabsController(List<ActionableTab> actionableTabList, FilterTabLayout customTabsBar, TabSelectionListener actionableListener) {
        super(actionableTabList, customTabsBar);
        Intrinsics.checkNotNullParameter(actionableTabList, "actionableTabList");
        Intrinsics.checkNotNullParameter(customTabsBar, "customTabsBar");
        Intrinsics.checkNotNullParameter(actionableListener, "actionableListener");
        this.customTabsBar = customTabsBar;
        this.actionableListener = actionableListener;
        // Runs only after both fields are assigned, so any tab callback that reaches this instance
        // finds the listener and the bar already set.
        setupTabs();
    }

    @Override
    public void bindTab(FilterTabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // The listener is looked up through the getter each time an event fires, not when the tab
        // is bound. Unselect events are checked for null but never forwarded, so the outside
        // listener only hears about select and reselect.
        tab.setListener(new TabSelectionListener() {
            @Override
            public void onTabReselected(FilterTabLayout.Tab tab2) {
                Intrinsics.checkNotNullParameter(tab2, "tab");
                ActionableTabsController.this.getActionableListener().onTabReselected(tab2);
            }

            @Override
            public void onTabSelected(FilterTabLayout.Tab tab2) {
                Intrinsics.checkNotNullParameter(tab2, "tab");
                ActionableTabsController.this.getActionableListener().onTabSelected(tab2);
            }

            @Override
            public void onTabUnselected(FilterTabLayout.Tab tab2) {
                Intrinsics.checkNotNullParameter(tab2, "tab");
            }
        });
    }

    public final TabSelectionListener getActionableListener() {
        return this.actionableListener;
    }

    @Override
    public int getTabId(ActionableTab t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return t.getId();
    }

    @Override
    public String getTabName(ActionableTab t) {
        Intrinsics.checkNotNullParameter(t, "t");
        String name = t.getName();
        // A null name fails here with a NullPointerException instead of reaching the tab bar. The
        // subtitle below has no such check and may be null.
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        return name;
    }

    @Override
    public String getTabSubtitle(ActionableTab t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return t.getSubTitle();
    }

    @Override
    public byte getTabType(ActionableTab t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return t.getType();
    }

    public final void selectTab(int selectedTabIndex) {
        // An index with no tab leaves getTab returning null, and in that case the current
        // selection is left unchanged.
        FilterTabLayout.Tab tabAt = this.customTabsBar.getTab(selectedTabIndex);
        if (tabAt != null) {
            this.customTabsBar.selectTab(tabAt);
        }
    }
}
