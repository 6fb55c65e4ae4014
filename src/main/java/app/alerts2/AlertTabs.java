/*
 * Builds the alert screen's three tabs and sorts alerts between them through one shared instance.
 * createTabs makes tabs with ids -1, 0 and 1, each titled by tabTitle from the same number.
 * categoryIndex maps each alert to 0 or 1, and the two tab filters compare against those values.
 */
package app.alerts2;

import app.image.AppResourceIds;
import app.image.DrawableIds;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.alertsAndSubscriptions.model.Alert;
import com.ixlevio.alertsAndSubscriptions.model.AlertCategory;
import com.ixlevio.common.model.ActionableTab;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AlertTabs {
    public static final AlertTabs INSTANCE = new AlertTabs();

    private AlertTabs() {
    }

    /**
     * Every tab gets type 1, and the title comes from tabTitle(i2) rather than from the id, though
     * createTabs passes the same number for both.
     */
    private final ActionableTab createTab(int i, int i2, int i3) {
        ActionableTab actionableTab = new ActionableTab();
        actionableTab.setId(i);
        actionableTab.setName(INSTANCE.tabTitle(i2));
        actionableTab.setType((byte) 1);
        actionableTab.setLeftDrawable(i3);
        return actionableTab;
    }

    public final int categoryIndex(Alert alert) {
        Intrinsics.checkNotNullParameter(alert, "alert");
        // Only an exact match with the HIGH type gives 0; a null or any other sub-category gives
        // 1.
        return !Intrinsics.areEqual(alert.getSubCategory(), AlertCategory.HIGH.getType()) ? 1 : 0;
    }

    public final ArrayList<ActionableTab> createTabs() {
        ArrayList<ActionableTab> arrayList = new ArrayList<>();
        AlertTabs alertTabs = INSTANCE;
        arrayList.add(alertTabs.createTab(-1, -1, 0));
        arrayList.add(alertTabs.createTab(0, 0, DrawableIds.ic_high_alert));
        arrayList.add(alertTabs.createTab(1, 1, 0));
        return arrayList;
    }

    /**
     * Any value other than 0 or 1, such as the first tab's -1, gets the all-alerts title.
     */
    public final String tabTitle(int i) {
        String str;
        if (i == 0) {
            str = ViewUtilsKt.getAppString(this, AppResourceIds.alerts_tab_high);
        } else if (i != 1) {
            str = ViewUtilsKt.getAppString(this, AppResourceIds.alerts_tab_all);
        } else {
            str = ViewUtilsKt.getAppString(this, AppResourceIds.alerts_tab_other);
        }
        return str;
    }
}
