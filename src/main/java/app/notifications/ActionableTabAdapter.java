package app.notifications;

import app.filtertabs.FilterTabLayout;
import app.filtertabs.TabListener;
import app.ui.TabBarAdapter;

import com.ixlevio.common.model.ActionableTab;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts ActionableTab items to the generic tab bar. Selection and reselection are forwarded to
 * the supplied listener.
 */
public final class ActionableTabAdapter extends TabBarAdapter {
    private final FilterTabLayout tabsBar;
    private final TabListener listener;

    /**
     * The list items must be ActionableTab. Every getter casts to it and fails with
     * ClassCastException on anything else.
     */
    public ActionableTabAdapter(List actionableTabList, FilterTabLayout customTabsBar, TabListener actionableListener) {
        super(actionableTabList, customTabsBar);
        Intrinsics.checkNotNullParameter(actionableTabList, "actionableTabList");
        Intrinsics.checkNotNullParameter(customTabsBar, "customTabsBar");
        Intrinsics.checkNotNullParameter(actionableListener, "actionableListener");
        tabsBar = customTabsBar;
        listener = actionableListener;
        // Tabs are rebuilt only after tabsBar and listener are assigned, so tabs bound here can
        // reach both.
        this.rebuildTabs();
    }

    @Override
    public int getTabId(Object item) {
        return this.getActionableTabId((ActionableTab) item);
    }

    @Override
    public String getTitle(Object item) {
        return this.getTabName((ActionableTab) item);
    }

    @Override
    public String getSubtitle(Object item) {
        return this.getTabSubTitle((ActionableTab) item);
    }

    @Override
    public byte getRowType(Object item) {
        return this.getTabType((ActionableTab) item);
    }

    @Override
    public void bindTab(FilterTabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setListener(new TabListener() {
                    @Override
                    public void onReselected(FilterTabLayout.Tab tab) {
                        Intrinsics.checkNotNullParameter(tab, "tab");
                        ActionableTabAdapter.this.getListener().onReselected(tab);
                    }

                    @Override
                    public void onSelected(FilterTabLayout.Tab tab) {
                        Intrinsics.checkNotNullParameter(tab, "tab");
                        ActionableTabAdapter.this.getListener().onSelected(tab);
                    }

                    // Unselection is intentionally not forwarded; only the null check runs.
                    @Override
                    public void onUnselected(FilterTabLayout.Tab tab) {
                        Intrinsics.checkNotNullParameter(tab, "tab");
                    }
                }
        );
    }

    public final TabListener getListener() {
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
     * Positions with no tab, such as out-of-range ones, are ignored, because getTab then returns
     * null.
     */
    public final void selectTab(int position) {
        FilterTabLayout.Tab tab = tabsBar.getTab(position);
        if (tab != null) {
            tabsBar.selectTab(tab);
        }
    }
}
