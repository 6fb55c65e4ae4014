/*
 * Maps ActionableTab items onto a FilterTabLayout through the TabBarAdapter base class. It
 * supplies each tab's id, name, subtitle and type. Each tab's listener forwards select and
 * reselect events to the caller's listener and drops unselect events. selectTab selects on the bar
 * by index. selectedPosition is a separate value that only the caller sets and reads; tab events
 * never update it.
 */
package app.subscription;

import app.filtertabs.FilterTabLayout;
import app.filtertabs.TabSelectionListener;
import app.ui.TabBarAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.ixlevio.common.model.ActionableTab;

import java.util.List;

public final class ActionableTabAdapter extends TabBarAdapter<ActionableTab> {

    private final FilterTabLayout tabsBar;
    private final TabSelectionListener actionableListener;
    private int selectedPosition;

    public ActionableTabAdapter(List actionableTabList, FilterTabLayout customTabsBar, TabSelectionListener actionableListener) {
        super(actionableTabList, customTabsBar);
        Intrinsics.checkNotNullParameter(actionableTabList, "actionableTabList");
        Intrinsics.checkNotNullParameter(customTabsBar, "customTabsBar");
        Intrinsics.checkNotNullParameter(actionableListener, "actionableListener");
        this.tabsBar = customTabsBar;
        this.actionableListener = actionableListener;
        // tabsBar and actionableListener are assigned before setupTabs runs, so any overridden
        // method it reaches already sees them. selectedPosition is still 0 during that call and
        // becomes -1 only afterwards.
        setupTabs();
        this.selectedPosition = -1;
    }

    @Override
    public int getTabId(ActionableTab tab) {
        Intrinsics.checkNotNullParameter(tab, "t");
        return tab.getId();
    }

    @Override
    public String getTabName(ActionableTab tab) {
        Intrinsics.checkNotNullParameter(tab, "t");
        String name = tab.getName();
        // A tab with a null name throws here.
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        return name;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public String getTabSubtitle(ActionableTab tab) {
        Intrinsics.checkNotNullParameter(tab, "t");
        // The subtitle is passed through unchecked and may be null.
        return tab.getSubTitle();
    }

    @Override
    public byte getTabType(ActionableTab tab) {
        Intrinsics.checkNotNullParameter(tab, "t");
        return tab.getType();
    }

    @Override
    public void bindTab(FilterTabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setListener(new TabSelectionListener() {
            @Override
            public void onTabSelected(FilterTabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                // Forwards the same tab object that the bar delivered.
                ActionableTabAdapter.this.getActionableListener().onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(FilterTabLayout.Tab tab) {
                // Unselect events stop here; the caller's listener hears only selects and
                // reselects.
                Intrinsics.checkNotNullParameter(tab, "tab");

            }

            @Override
            public void onTabReselected(FilterTabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                ActionableTabAdapter.this.getActionableListener().onTabReselected(tab);
            }
        });
    }

    public final TabSelectionListener getActionableListener() {
        return actionableListener;
    }

    public final void selectTab(int index) {
        FilterTabLayout.Tab tab = tabsBar.getTab(index);
        // When getTab gives null for the index, the call does nothing.
        if (tab != null) {
            tabsBar.selectTab(tab);
        }
    }

    public final void setSelectedPosition(int selectedPosition) {
        // Only stores the value; the bar's selection is left untouched.
        this.selectedPosition = selectedPosition;
    }
}
