/*
 * Builds the ActionableTab list for notification filters: a default tab first, then one tab per
 * NotificationFilter named by its display name. Every tab has type 1.
 */
package app.notifications;

import app.image.AppResourceIds;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.model.ActionableTab;
import com.ixlevio.notificationCentre.model.NotificationFilter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TabFactory {
    public static final TabFactory INSTANCE = new TabFactory();

    private final ActionableTab createTab(int id, String name) {
        ActionableTab tab = new ActionableTab();
        tab.setId(id);
        tab.setName(name);
        tab.setType((byte) 1);
        return tab;
    }

    /**
     * For filters A and B the result is three tabs with ids -1, 0 and 1, named by
     * defaultFilterTitle, A and B. An empty filter list yields only the default tab.
     */
    public final ArrayList buildTabList(List filterList) {
        Intrinsics.checkNotNullParameter(filterList, "filterList");
        ArrayList list = new ArrayList();
        // The leading default tab uses id -1; filter tabs use their list index.
        list.add(INSTANCE.createTab(-1, ViewUtilsKt.getAppString(list, AppResourceIds.defaultFilterTitle)));
        int index = 0;
        for (Object o : filterList) {
            int nextIndex = index + 1;
            // Guards the running index against wrapping negative after Integer.MAX_VALUE elements.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            NotificationFilter filter = (NotificationFilter) o;
            list.add(INSTANCE.createTab(index, filter.getDisplayName()));
            index = nextIndex;
        }
        return list;
    }

    private TabFactory() {
    }
}
