/*
 * Adapts a list of ActionableTab items onto a FilterTabLayout through the TabBarAdapter base. Each
 * tab's id, name, subtitle and type are read straight from its item by the public tab* helpers,
 * which null-check their argument. bindTab wraps each tab so that selection and reselection reach
 * the listener given at construction, while unselection is dropped. selectedIndex is only stored
 * for callers: it starts at -1, and nothing here changes it but setSelectedIndex. selectTab, for
 * its part, drives the tab bar by position without touching it.
 */
package com.ixlevio.renewSubscription.controllers;

import app.ui.TabBarAdapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.ixlevio.common.model.ActionableTab;

import app.filtertabs.FilterTabLayout;
import app.filtertabs.FilterTabLayout.Tab;
import app.filtertabs.TabSelectionListener;

import java.util.List;

public final class OrderListFilterController extends TabBarAdapter<ActionableTab> implements DefaultLifecycleObserver {
    private int selectedIndex;
    private final FilterTabLayout tabBar2;
    private final TabSelectionListener listener;

    public OrderListFilterController(List<ActionableTab> actionableTabList, FilterTabLayout customTabBar, TabSelectionListener actionableListener) {
        // Java requires super first, so the base class gets the list and tab bar before the null
        // checks below run.
        super(actionableTabList, customTabBar);
        Intrinsics.checkNotNullParameter(actionableTabList, "actionableTabList");
        Intrinsics.checkNotNullParameter(customTabBar, "customTabBar");
        Intrinsics.checkNotNullParameter(actionableListener, "actionableListener");
        this.tabBar2 = customTabBar;
        this.listener = actionableListener;
        // -1 stands for no recorded selection until a caller stores one with setSelectedIndex.
        this.selectedIndex = -1;
        // Runs last, so any bindTab call it makes already finds listener assigned.
        this.setupTabs();
    }

    @Override
    public int getTabId(ActionableTab t) {
        return this.tabId(t);
    }

    @Override
    public String getTabName(ActionableTab t) {
        return this.tabName(t);
    }

    @Override
    public String getTabSubtitle(ActionableTab t) {
        return this.tabSubTitle(t);
    }

    @Override
    public byte getTabType(ActionableTab t) {
        return this.tabType(t);
    }

    @Override
    public void bindTab(Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Unlike the other two callbacks, onTabUnselected forwards nothing, so the caller's
        // listener never hears it.
        tab.setListener((TabSelectionListener)(new TabSelectionListener() {
            @Override
            public void onTabReselected(Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                listener.onTabReselected(tab);
            }

            @Override
            public void onTabSelected(Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                listener.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
            }
        }));
    }

    public int tabId(ActionableTab t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return t.getId();
    }

    public String tabName(ActionableTab t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return t.getName();
    }

    public String tabSubTitle(ActionableTab t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return t.getSubTitle();
    }

    public byte tabType(ActionableTab t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return t.getType();
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * A position for which getTab returns null is ignored; selectedIndex is not updated either
     * way.
     */
    public final void selectTab(int layoutPosition) {
        Tab tab = this.tabBar2.getTab(layoutPosition);
        if (tab != null) {
            this.tabBar2.selectTab(tab);
        }

    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
