/*
 * Builds the assigned and unassigned device tabs, each showing its count from DeviceCount as
 * subtitle text. The private constructor leaves the single INSTANCE as the only way to reach it.
 */
package tabs2;

import app.ui.extensions.ViewUtilsKt;

import app.image.ColorRes;
import app.image.AppResourceIds;

import com.ixlevio.common.model.ActionableTab;
import com.ixlevio.device.models.DeviceCount;

import java.util.ArrayList;

public final class DeviceTabBuilder {

    public static final DeviceTabBuilder INSTANCE = new DeviceTabBuilder();

    private DeviceTabBuilder() {
    }

    /**
     * Every tab gets type 1; callers supply the id, label, subtitle and colour.
     */
    private final ActionableTab createTab(int id, String name, String subTitle, int color) {
        ActionableTab tab = new ActionableTab();
        tab.setId(id);
        tab.setName(name);
        tab.setType((byte) 1);
        tab.setSubTitle(subTitle);
        tab.setColor(color);
        return tab;
    }

    /**
     * Uses ids 1 and 2 and a shared TAB_COLOR; counts become text through String.valueOf, so a
     * count of 7 shows as "7".
     */
    public final ArrayList buildTabs(DeviceCount deviceCount) {
        ArrayList list = new ArrayList();
        list.add(INSTANCE.createTab(1, ViewUtilsKt.getAppString(list, AppResourceIds.ASSIGNED_LABEL), String.valueOf(deviceCount.getAssignedDeviceCount()), ColorRes.TAB_COLOR));
        list.add(INSTANCE.createTab(2, ViewUtilsKt.getAppString(list, AppResourceIds.UNASSIGNED_LABEL), String.valueOf(deviceCount.getUnassignedDeviceCount()), ColorRes.TAB_COLOR));
        return list;
    }
}
