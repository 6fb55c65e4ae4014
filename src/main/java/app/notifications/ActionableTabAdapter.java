/*
 * Adapts a list of ActionableTab items to a FilterTabLayout by supplying each tab's id, name,
 * subtitle and type to the TabBarAdapter base. Every bound tab forwards its select and reselect
 * events to one shared TabSelectionListener. The constructor passes the list and bar to the base,
 * stores the bar and the listener, and only then calls setupTabs. selectTab lets callers move the
 * selection by position.
 */
package app.notifications;

import app.filtertabs.FilterTabLayout;
import app.filtertabs.TabSelectionListener;
import app.ui.TabBarAdapter;

import com.ixlevio.common.model.ActionableTab;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActionableTabAdapter extends TabBarAdapter {
    private final FilterTabLayout tabsBar;
    private final TabSelectionListener listener;

    /**
     * Both fields are assigned before setupTabs runs, so anything reaching tabsBar or getListener
     * through this object during setup finds them set.
     */
    public ActionableTabAdapter(List actionableTabList, FilterTabLayout customTabsBar, TabSelectionListener actionableListener) {
        super(actionableTabList, customTabsBar);
        Intrinsics.checkNotNullParameter(actionableTabList, "actionableTabList");
        Intrinsics.checkNotNullParameter(customTabsBar, "customTabsBar");
        Intrinsics.checkNotNullParameter(actionableListener, "actionableListener");
        tabsBar = customTabsBar;
        listener = actionableListener;
        this.setupTabs();
    }

    @Override
    public int getTabId(Object item) {
        // Each item is cast to ActionableTab, so a list holding any other type fails here with a
        // ClassCastException.
        return this.getActionableTabId((ActionableTab) item);
    }

    /**
     * The cast makes the call resolve to getTabName(ActionableTab); without it the call would
     * resolve back to this Object overload and recurse forever.
     */
    @Override
    public String getTabName(Object item) {
        return this.getTabName((ActionableTab) item);
    }

    @Override
    public String getTabSubtitle(Object item) {
        return this.getTabSubTitle((ActionableTab) item);
    }

    @Override
    public byte getTabType(Object item) {
        // As with getTabName, the cast picks the typed overload instead of this one.
        return this.getTabType((ActionableTab) item);
    }

    /**
     * Installs a new listener on each bound tab. It reads the adapter's listener only when an
     * event fires and forwards selected and reselected tabs to it. Unselected events are
     * null-checked and then dropped.
     */
    @Override
    public void bindTab(FilterTabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setListener(new TabSelectionListener() {
                    @Override
                    public void onTabReselected(FilterTabLayout.Tab tab) {
                        Intrinsics.checkNotNullParameter(tab, "tab");
                        ActionableTabAdapter.this.getListener().onTabReselected(tab);
                    }

                    @Override
                    public void onTabSelected(FilterTabLayout.Tab tab) {
                        Intrinsics.checkNotNullParameter(tab, "tab");
                        ActionableTabAdapter.this.getListener().onTabSelected(tab);
                    }

                    @Override
                    public void onTabUnselected(FilterTabLayout.Tab tab) {
                        Intrinsics.checkNotNullParameter(tab, "tab");
                    }
                }
        );
    }

    public final TabSelectionListener getListener() {
        return listener;
    }

    public int getActionableTabId(ActionableTab actionableTab) {
        Intrinsics.checkNotNullParameter(actionableTab, "t");
        return actionableTab.getId();
    }

    public String getTabName(ActionableTab actionableTab) {
        Intrinsics.checkNotNullParameter(actionableTab, "t");
        return actionableTab.getName();
    }

    public String getTabSubTitle(ActionableTab actionableTab) {
        Intrinsics.checkNotNullParameter(actionableTab, "t");
        return actionableTab.getSubTitle();
    }

    public byte getTabType(ActionableTab actionableTab) {
        Intrinsics.checkNotNullParameter(actionableTab, "t");
        return actionableTab.getType();
    }

    /**
     * A position for which getTab returns null is ignored and leaves the selection as it was.
     */
    public final void selectTab(int position) {
        FilterTabLayout.Tab tab = tabsBar.getTab(position);
        if (tab != null) {
            tabsBar.selectTab(tab);
        }
    }
}
