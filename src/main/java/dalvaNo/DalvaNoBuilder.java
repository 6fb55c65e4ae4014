/*
 * Builds the fixed list of four reminder tabs (all, completed, upcoming, overdue) with ids 1 to 4.
 * Each tab is titled from an app string resource, colored from ColorRes and subtitled with its
 * count from a RemindersCountModel. A missing model or any missing count shows as "0", so the list
 * always has four entries in that order.
 */
package dalvaNo;

import com.ixlevio.common.model.ActionableTab;
import com.ixlevio.maintenanceReminders.models.RemindersCountModel;

import app.ui.extensions.ViewUtilsKt;

import java.util.ArrayList;

import app.image.AppResourceIds;
import app.image.ColorRes;

public final class DalvaNoBuilder {
    /**
     * Stateless singleton; since the constructor is private, buildTabs is reached through
     * INSTANCE.
     */
    public static final DalvaNoBuilder INSTANCE;

    static {
        INSTANCE = new DalvaNoBuilder();
    }

    private DalvaNoBuilder() {
    }

    /**
     * Returns a raw ArrayList of ActionableTab. Example: counts all=12, completed=null,
     * upcoming=3, overdue=1 give subtitles "12", "0", "3", "1" on tabs 1, 2, 3, 4.
     */
    public final ArrayList buildTabs(RemindersCountModel remindersCountModel) {
        ArrayList arrayList = new ArrayList();
        DalvaNoBuilder dalvaNoBuilder = INSTANCE;
        String allTitle = ViewUtilsKt.getAppString(arrayList, AppResourceIds.tabAll);
        // overdueCount starts at 0 here, so the last tab needs no else branch.
        int overdueCount = 0;
        Integer all;
        int allCount;
        if (remindersCountModel != null && (all = remindersCountModel.getAll()) != null) {
            allCount = all;
        } else {
            allCount = 0;
        }
        arrayList.add(dalvaNoBuilder.createTab(1, allTitle, allCount, ColorRes.allTabColor));
        String completedTitle = ViewUtilsKt.getAppString(arrayList, AppResourceIds.tabCompleted);
        Integer completed;
        int completedCount;
        if (remindersCountModel != null && (completed = remindersCountModel.getCompleted()) != null) {
            completedCount = completed;
        } else {
            completedCount = 0;
        }
        arrayList.add(dalvaNoBuilder.createTab(2, completedTitle, completedCount, ColorRes.completedTabColor));
        String upcomingTitle = ViewUtilsKt.getAppString(arrayList, AppResourceIds.tabUpcoming);
        Integer upcoming;
        int upcomingCount;
        if (remindersCountModel != null && (upcoming = remindersCountModel.getUpcoming()) != null) {
            upcomingCount = upcoming;
        } else {
            upcomingCount = 0;
        }
        arrayList.add(dalvaNoBuilder.createTab(3, upcomingTitle, upcomingCount, ColorRes.upcomingTabColor));
        String overdueTitle = ViewUtilsKt.getAppString(arrayList, AppResourceIds.tabOverdue);
        if (remindersCountModel != null) {
            Integer overdue = remindersCountModel.getOverdue();
            if (overdue != null) {
                overdueCount = overdue;
            }
        }
        arrayList.add(dalvaNoBuilder.createTab(4, overdueTitle, overdueCount, ColorRes.overdueTabColor));
        return arrayList;
    }

    private final ActionableTab createTab(int i, String str, int i2, int i3) {
        ActionableTab actionableTab = new ActionableTab();
        actionableTab.setId(i);
        actionableTab.setName(str);
        // Every tab gets row type 1, which ActionableTabAdapter.getRowType passes back unchanged.
        actionableTab.setType((byte) 1);
        // The count becomes the subtitle text, e.g. 7 becomes "7".
        actionableTab.setSubTitle(String.valueOf(i2));
        actionableTab.setColor(i3);
        return actionableTab;
    }
}
