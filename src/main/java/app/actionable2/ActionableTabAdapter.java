/*
 * Adapts a list of ActionableTab items to a TabBar through GroupedListAdapter. Each tab is mapped
 * to a group id, title, subtitle, color and row type, with fixed fallbacks when the item is null.
 * The Object overrides cast their argument to ActionableTab and delegate to the typed getters.
 * Each built tab item gets a listener that restyles it when unselected and, when selected, reports
 * its position to the documents home fragment.
 */
package app.actionable2;

import android.widget.ArrayAdapter;

import app.documents.dashboard.DocumentsHomeFragment;
import app.image.ColorRes;
import app.ui.GroupedListAdapter;
import app.ui.widgets.TabBar;

import com.ixlevio.common.model.ActionableTab;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActionableTabAdapter extends GroupedListAdapter {
    /**
     * Kept for selectTab's fallback, which reads the first element's id.
     */
    private final List actionableTabList;
    private final TabBar customTabsBar;
    private final DocumentsHomeFragment actionableListener;

    public ActionableTabAdapter(List<? extends ActionableTab> list, TabBar tabBar, DocumentsHomeFragment documentsHomeFragment) {
        super(list, tabBar);
        Intrinsics.checkNotNullParameter(list, "actionableTabList");
        Intrinsics.checkNotNullParameter(tabBar, "customTabsBar");
        Intrinsics.checkNotNullParameter(documentsHomeFragment, "actionableListener");
        this.actionableTabList = list;
        this.customTabsBar = tabBar;
        this.actionableListener = documentsHomeFragment;
        // Runs last, once all three fields are assigned.
        rebuild();
    }

    /**
     * A null tab maps to group id 0.
     */
    public int getGroupId(ActionableTab actionableTab) {
        return actionableTab != null ? actionableTab.getId() : 0;
    }

    /**
     * Falls back to an empty string for a null tab or a null name; getSubtitle below does the same
     * with the subtitle.
     */
    public String getTitle(ActionableTab actionableTab) {
        String str;
        if (actionableTab == null || (str = actionableTab.getName()) == null) {
            str = "";
        }
        return str;
    }

    public String getSubtitle(ActionableTab actionableTab) {
        String str;
        if (actionableTab == null || (str = actionableTab.getSubTitle()) == null) {
            str = "";
        }
        return str;
    }

    /**
     * Returns 0 for every tab, whatever its content.
     */
    public int getSpanCount(ActionableTab actionableTab) {
        return 0;
    }

    public int getTabColor(ActionableTab actionableTab) {
        // A null tab takes ColorRes.defaultTabColor.
        return actionableTab != null ? actionableTab.getColor() : ColorRes.defaultTabColor;
    }

    public byte getRowType(ActionableTab actionableTab) {
        return actionableTab != null ? actionableTab.getType() : 0;
    }

    /**
     * Looks up a tab by the given value. If the bar has none, it uses the id of the first list
     * element instead, then selects and updates that tab. The fallback needs a non-empty list,
     * because first throws on an empty one. It also throws if the bar has no tab for that id
     * either.
     */
    public final void selectTab(int i10) {
        TabBar.TabItem tab = this.customTabsBar.getTab(i10);
        if (tab == null) {
            // Fall back to the first tab when the requested one is not present
            tab = this.customTabsBar.getTab(((ActionableTab) CollectionsKt.first(this.actionableTabList)).getId());
            Intrinsics.checkNotNullExpressionValue(tab, "getTab(...)");
        }
        this.customTabsBar.selectTab(tab);
        this.customTabsBar.updateTab(tab);
    }

    @Override
    public int getIconRes(Object obj) {
        return getTabColor((ActionableTab) obj);
    }

    @Override
    public int getGroupId(Object obj) {
        return getGroupId((ActionableTab) obj);
    }

    @Override
    public String getTitle(Object obj) {
        return getTitle((ActionableTab) obj);
    }

    @Override
    public String getSubtitle(Object obj) {
        return getSubtitle((ActionableTab) obj);
    }

    @Override
    public int getSpanCount(Object obj) {
        return getSpanCount((ActionableTab) obj);
    }

    @Override
    public byte getRowType(Object obj) {
        return getRowType((ActionableTab) obj);
    }

    @Override
    public void onItemBuilt(TabBar.TabItem tabItem) {
        // A null item is left without a listener.
        if (tabItem != null) {
            tabItem.setListener(new TabBar.TabItemListener() {
                @Override
                public void onTabUnselected(TabBar.TabItem tab) {
                    if (tab != null) {
                        tab.applyDefaultStyle();
                    }
                }

                @Override
                public void onTabSelected(TabBar.TabItem tab) {
                    if (tab != null) {
                        tab.select();
                    }
                    // Reported even when tab is null, in which case the fragment receives position
                    // 0.
                    ActionableTabAdapter.this.getActionableListener().onValueChanged(tab != null ? tab.getPosition() : 0);
                }

                @Override
                public void onTabPrepared(TabBar.TabItem tab) {
                }
            });
        }
    }

    @Override
    public ArrayAdapter createAdapter(List list) {
        return null;
    }

    public final DocumentsHomeFragment getActionableListener() {
        return this.actionableListener;
    }

    @Override
    public void onGroupBuilt(TabBar.SpinnerItem spinnerItem) {
    }

    @Override
    public void setupViews() {
    }
}
