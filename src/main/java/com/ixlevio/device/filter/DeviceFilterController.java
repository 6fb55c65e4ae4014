/*
 * Feeds a list of ActionableTab items to a GroupedListAdapter that builds a TabBar. The
 * Object-typed overrides cast each item to ActionableTab and pass it to the typed getTab methods.
 * Those methods replace a null tab or a null field with 0, an empty string or the default tab
 * colour. onItemBuilt gives each built tab a listener that restores the default style on unselect
 * and reports the selected position to the DeviceListFragment through onValueChanged. selectTab
 * picks a tab by id and falls back to the first tab in the list.
 */
package com.ixlevio.device.filter;

import app.injection3.DeviceListFragment;
import app.image.ColorRes;
import app.ui.GroupedListAdapter;
import app.ui.widgets.TabBar;

import android.widget.ArrayAdapter;

import androidx.lifecycle.LifecycleObserver;

import com.ixlevio.common.model.ActionableTab;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceFilterController extends GroupedListAdapter implements LifecycleObserver {
    private final List tabList;
    private final TabBar tabsBar;
    private final DeviceListFragment listener;

    public DeviceFilterController(List actionableTabList, TabBar customTabsBar, DeviceListFragment actionableListener) {
        super(actionableTabList, customTabsBar);
        Intrinsics.checkNotNullParameter(actionableTabList, "actionableTabList");
        Intrinsics.checkNotNullParameter(customTabsBar, "customTabsBar");
        Intrinsics.checkNotNullParameter(actionableListener, "actionableListener");
        this.tabList = actionableTabList;
        this.tabsBar = customTabsBar;
        this.listener = actionableListener;
        // rebuild runs only after all three fields are set, so any override it reaches already
        // sees them.
        rebuild();
    }

    /**
     * For example, a null tab gives id 0, and a tab whose getName returns null gives an empty
     * name.
     */
    public int getTabId(ActionableTab tab) {
        return tab != null ? tab.getId() : 0;
    }

    public String getTabName(ActionableTab tab) {
        String name;
        return (tab == null || (name = tab.getName()) == null) ? "" : name;
    }

    public String getTabSubTitle(ActionableTab tab) {
        String subTitle;
        return (tab == null || (subTitle = tab.getSubTitle()) == null) ? "" : subTitle;
    }

    public int getTabSection(ActionableTab tab) {
        return 0;
    }

    public byte getTabType(ActionableTab tab) {
        return tab != null ? tab.getType() : (byte) 0;
    }

    /**
     * i is treated as a tab id, the same form used by the fallback lookup below.
     */
    public final void selectTab(int i) {
        TabBar.TabItem tabItem = this.tabsBar.getTab(i);

        // Falls back to the first tab when no tab has the given id
        if (tabItem == null) {
            // CollectionsKt.first throws NoSuchElementException when tabList is empty, and the
            // not-null check throws if the first tab's id finds no item either.
            tabItem = this.tabsBar.getTab(((ActionableTab) CollectionsKt.first(this.tabList)).getId());
            Intrinsics.checkNotNullExpressionValue(tabItem, "getTab(...)");
        }
        this.tabsBar.selectTab(tabItem);
        this.tabsBar.updateTab(tabItem);
    }

    /**
     * Every Object-typed override casts its argument, so an item that is not an ActionableTab
     * throws ClassCastException; getIconRes hands back the tab colour from getTabColor.
     */
    @Override
    public int getIconRes(Object obj) {
        return getTabColor((ActionableTab) obj);
    }

    @Override
    public int getGroupId(Object obj) {
        return getTabId((ActionableTab) obj);
    }

    @Override
    public String getTitle(Object obj) {
        return getTabName((ActionableTab) obj);
    }

    @Override
    public String getSubtitle(Object obj) {
        return getTabSubTitle((ActionableTab) obj);
    }

    @Override
    public int getSpanCount(Object obj) {
        return getTabSection((ActionableTab) obj);
    }

    @Override
    public byte getRowType(Object obj) {
        return getTabType((ActionableTab) obj);
    }

    @Override
    public ArrayAdapter createAdapter(List list) {
        return null;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onGroupBuilt(TabBar.SpinnerItem spinnerItem) {
    }

    @Override
    public void onItemBuilt(TabBar.TabItem tabItem) {
        // Items passed in as null get no listener.
        if (tabItem != null) {
            tabItem.setListener(new TabBar.TabItemListener() {
                @Override
                public void onTabUnselected(TabBar.TabItem tab) {
                    if (tab != null) tab.applyDefaultStyle();
                }

                @Override
                public void onTabSelected(TabBar.TabItem tab) {
                    if (tab != null) {
                        tab.select();
                    }
                    // The listener receives the tab position, not the id that selectTab takes; a
                    // null tab reports 0.
                    DeviceFilterController.this.getListener().onValueChanged(tab != null ? tab.getPosition() : 0);
                }

                @Override
                public void onTabPrepared(TabBar.TabItem tabItem2) {
                }
            });
        }
    }

    public final DeviceListFragment getListener() {
        return this.listener;
    }

    public int getTabColor(ActionableTab tab) {
        // A null tab falls back to ColorRes.defaultTab.
        return tab != null ? tab.getColor() : ColorRes.defaultTab;
    }
}
