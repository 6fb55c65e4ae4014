/*
 * Shows a list of ActionableTab models as tabs in a TabBar. The GroupedListAdapter overrides turn
 * each tab into an id, title, subtitle, color and row type, and a null tab gets empty or zero
 * values. onItemBuilt wires each built tab so that selecting it restyles it and reports its
 * position to the reminders fragment. The list and bar are stored before rebuild() runs, and
 * selectTab later reads both to pick and highlight a tab.
 */
package dalvaNo;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.ui.GroupedListAdapter;

import android.widget.ArrayAdapter;

import com.ixlevio.common.model.ActionableTab;
import com.ixlevio.maintenanceReminders.fragments.MaintenanceRemindersFragment;

import java.util.List;

import app.image.ColorRes;

import app.ui.widgets.TabBar;

public final class ActionableTabAdapter extends GroupedListAdapter<ActionableTab> {
    private final MaintenanceRemindersFragment listener;
    private final TabBar tabsBar;
    private final List<ActionableTab> tabs;

    public ActionableTabAdapter(List<ActionableTab> list, TabBar tabBar, MaintenanceRemindersFragment maintenanceRemindersFragment) {
        super(list, tabBar);
        Intrinsics.checkNotNullParameter(list, "actionableTabList");
        Intrinsics.checkNotNullParameter(tabBar, "customTabsBar");
        Intrinsics.checkNotNullParameter(maintenanceRemindersFragment, "actionableListener");
        this.tabs = list;
        this.tabsBar = tabBar;
        this.listener = maintenanceRemindersFragment;
        rebuild();
    }

    @Override
    public ArrayAdapter<ActionableTab> createAdapter(List<ActionableTab> list) {
        return null;
    }

    @Override
    public int getGroupId(ActionableTab actionableTab) {
        if (actionableTab != null) {
            return actionableTab.getId();
        }
        // A null tab maps to group id 0. DalvaNoBuilder numbers its tabs from 1, so 0 is
        // never a real tab's id.
        return 0;
    }

    @Override
    public int getIconRes(ActionableTab actionableTab) {
        // Returns the color stored on the tab by DalvaNoBuilder, e.g. ColorRes.allTabColor for id
        // 1; a null tab gets ColorRes.defaultTabColor.
        if (actionableTab != null) {
            return actionableTab.getColor();
        }
        return ColorRes.defaultTabColor;
    }

    @Override
    public String getSubtitle(ActionableTab actionableTab) {
        // A null tab or a null subtitle both give an empty string, so the bar never receives null
        // text; DalvaNoBuilder sets the subtitle to the reminder count, e.g. "12".
        if (actionableTab != null) {
            String subTitle = actionableTab.getSubTitle();
            if (subTitle != null) {
                return subTitle;
            }
        }
        return "";
    }

    @Override
    public int getSpanCount(ActionableTab actionableTab) {
        return 0;
    }

    @Override
    public String getTitle(ActionableTab actionableTab) {
        // Same null handling as getSubtitle: the tab's name, or an empty string.
        if (actionableTab != null) {
            String name = actionableTab.getName();
            if (name != null) {
                return name;
            }
        }
        return "";
    }

    @Override
    public byte getRowType(ActionableTab actionableTab) {
        // Null gives row type 0; every tab built by DalvaNoBuilder carries type 1.
        if (actionableTab != null) {
            return actionableTab.getType();
        }
        return 0;
    }

    @Override
    public void onGroupBuilt(TabBar.SpinnerItem spinnerItem) {
    }

    @Override
    public void onItemBuilt(TabBar.TabItem tabItem) {
        // Each built tab gets its own listener; a null item is skipped and keeps no listener.
        if (tabItem != null) {
            tabItem.setListener(new TabBar.TabItemListener() {
                @Override
                public void onTabUnselected(TabBar.TabItem tab) {
                    // Unselecting only restores the default style; the fragment is not notified.
                    if (tab != null) {
                        tab.applyDefaultStyle();
                    }
                }

                @Override
                public void onTabSelected(TabBar.TabItem tab) {
                    // The tab is restyled first, then the fragment gets the new position through
                    // onValueChanged; a null tab still notifies, with position 0.
                    if (tab != null) {
                        tab.select();
                    }
                    ActionableTabAdapter.this.getListener().onValueChanged(tab != null ? tab.getPosition() : 0);
                }

                @Override
                public void onTabPrepared(TabBar.TabItem tab) {
                }
            });
        }
    }

    @Override
    public void setupViews() {
    }

    /**
     * Looks the tab up in the bar by the given value; selectTab and then updateTab run on
     * whichever tab is finally chosen.
     */
    public final void selectTab(int i) {
        TabBar.TabItem tab = this.tabsBar.getTab(i);
        if (tab == null) {
            // Fall back to the last tab when the requested one does not exist
            TabBar tabBar = this.tabsBar;
            List<ActionableTab> list = this.tabs;
            // When no tab exists for i, the lookup is retried with the id of the first list entry
            // (1 for DalvaNoBuilder's tabs); an empty list makes first() throw
            // NoSuchElementException, and a null result from the retry throws
            // NullPointerException.
            TabBar.TabItem tab2 = tabBar.getTab(CollectionsKt.first(list).getId());
            Intrinsics.checkNotNullExpressionValue(tab2, "getTab(...)");
            tab = tab2;
        }
        this.tabsBar.selectTab(tab);
        this.tabsBar.updateTab(tab);
    }

    /**
     * Used by the listener built in onItemBuilt to reach the fragment at selection time.
     */
    public final MaintenanceRemindersFragment getListener() {
        return this.listener;
    }
}
