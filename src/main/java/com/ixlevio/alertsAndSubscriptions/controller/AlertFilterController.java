/*
 * Adapts a list of ActionableTab objects to a FilterTabLayout tab bar. The TabBarAdapter
 * superclass is given the list and bar, and calls back into the getTab methods to read each tab's
 * id, badge, name, subtitle and type. bindTab attaches a listener to each tab, and that listener
 * forwards selection and reselection to the caller's listener. selectTab selects a tab by id from
 * code, and selectedIndex is a value this class only stores for callers.
 */
package com.ixlevio.alertsAndSubscriptions.controller;

import androidx.lifecycle.DefaultLifecycleObserver;

import app.filtertabs.FilterTabLayout;
import app.filtertabs.TabSelectionListener;
import app.ui.TabBarAdapter;

import com.ixlevio.common.model.ActionableTab;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlertFilterController extends TabBarAdapter implements DefaultLifecycleObserver {
   private int selectedIndex;
   private final FilterTabLayout tabsBar;
   private final TabSelectionListener actionableListener;

   public AlertFilterController(List actionableTabList, FilterTabLayout customTabsBar, TabSelectionListener actionableListener) {
      super(actionableTabList, customTabsBar);
      Intrinsics.checkNotNullParameter(actionableTabList, "actionableTabList");
      Intrinsics.checkNotNullParameter(customTabsBar, "customTabsBar");
      Intrinsics.checkNotNullParameter(actionableListener, "actionableListener");
      this.tabsBar = customTabsBar;
      this.actionableListener = actionableListener;
      this.setupTabs();
      // Set after setupTabs returns, so the index is -1 once construction finishes.
      this.selectedIndex = -1;
   }

   public final int getSelectedIndex() {
      return this.selectedIndex;
   }

   public final void setSelectedIndex(int selectedIndex) {
      this.selectedIndex = selectedIndex;
   }

   public final void selectTab(int tabId) {
      // An id with no matching tab is ignored rather than raising an error.
      FilterTabLayout.Tab tab = this.tabsBar.getTab(tabId);
      if (tab != null) {
         this.tabsBar.selectTab(tab);
      }

   }

   @Override
   public int getTabId(Object tabData) {
      // Each getter casts the raw tab data to ActionableTab, so data of any other type throws
      // ClassCastException.
      return this.resolveId((ActionableTab)tabData);
   }

   @Override
   public int getBadgeCount(Object tabData) {
      // The badge count reported to the tab bar is the tab's left-drawable value, passed through
      // unchanged.
      return this.resolveLeftDrawable((ActionableTab)tabData);
   }

   @Override
   public String getTabName(Object tabData) {
      return this.resolveName((ActionableTab)tabData);
   }

   @Override
   public String getTabSubtitle(Object tabData) {
      return this.resolveSubTitle((ActionableTab)tabData);
   }

   @Override
   public byte getTabType(Object tabData) {
      return this.resolveType((ActionableTab)tabData);
   }

   @Override
   public void bindTab(FilterTabLayout.Tab tab) {
      Intrinsics.checkNotNullParameter(tab, "tab");
      // Each tab gets its own listener, which relays selected and reselected events to
      // actionableListener.
      tab.setListener(new TabSelectionListener() {
         @Override
         public void onTabSelected(FilterTabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            AlertFilterController.this.getActionableListener().onTabSelected(tab);
         }

         @Override
         public void onTabReselected(FilterTabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            AlertFilterController.this.getActionableListener().onTabReselected(tab);
         }

         // Unselected events stop here and are not forwarded.
         @Override
         public void onTabUnselected(FilterTabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
         }
      });
   }

   public final TabSelectionListener getActionableListener() {
      return this.actionableListener;
   }

   public int resolveId(ActionableTab actionableTab) {
      Intrinsics.checkNotNullParameter(actionableTab, "t");
      return actionableTab.getId();
   }

   public int resolveLeftDrawable(ActionableTab actionableTab) {
      Intrinsics.checkNotNullParameter(actionableTab, "t");
      return actionableTab.getLeftDrawable();
   }

   public String resolveName(ActionableTab actionableTab) {
      Intrinsics.checkNotNullParameter(actionableTab, "t");
      String name = actionableTab.getName();
      // Throws NullPointerException if the tab has no name. resolveSubTitle, by contrast, passes a
      // null subtitle through.
      Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
      return name;
   }

   public String resolveSubTitle(ActionableTab actionableTab) {
      Intrinsics.checkNotNullParameter(actionableTab, "t");
      return actionableTab.getSubTitle();
   }

   public byte resolveType(ActionableTab actionableTab) {
      Intrinsics.checkNotNullParameter(actionableTab, "t");
      return actionableTab.getType();
   }
}
