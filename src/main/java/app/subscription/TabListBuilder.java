/*
 * Turns a list of status strings into tabs for a tab bar. An "all" tab with id -1 comes first,
 * then one tab per status. Each status tab's id is its zero-based index and its name is the
 * translated status text, and every tab has type 1. Example: ["a", "b"] gives tabs with ids -1, 0
 * and 1.
 */
package app.subscription;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.image.AppResourceIds;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.model.ActionableTab;
import com.ixlevio.renewSubscription.dataModels.StaticTranslationApiResponse;

import java.util.ArrayList;
import java.util.List;

import orderstatus.OrderStatusStyles;

public final class TabListBuilder {
    public static final TabListBuilder INSTANCE = new TabListBuilder();

    private TabListBuilder() {}

    private ActionableTab createAllTab() {
        ActionableTab allTab = new ActionableTab();
        // -1 stays clear of the ids 0 upward that buildTabs assigns.
        allTab.setId(-1);
        allTab.setName(ViewUtilsKt.getAppString(allTab, AppResourceIds.defaultTabName));
        allTab.setType((byte) 1);
        return allTab;
    }

    private ArrayList buildTabs(List list, StaticTranslationApiResponse staticTranslationApi) {
        ArrayList tabs = new ArrayList();
        int i = 0;
        for (Object next : list) {
            int nextIndex = i + 1;
            // index overflow guard
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            ActionableTab tab = new ActionableTab();
            tab.setId(i);
            tab.setType((byte) 1);
            // Each element is cast to String; any other type throws a ClassCastException.
            tab.setName(OrderStatusStyles.INSTANCE.getStatusText((String) next, staticTranslationApi));
            tabs.add(tab);
            i = nextIndex;
        }
        return tabs;
    }

    public final ArrayList<ActionableTab> buildTabList(List filterList, StaticTranslationApiResponse staticTranslationApi) {
        // Only filterList is checked; staticTranslationApi goes to getStatusText as given.
        Intrinsics.checkNotNullParameter(filterList, "filterList");
        ArrayList<ActionableTab> tabs = new ArrayList<>();
        tabs.add(createAllTab());
        // The status tabs follow the "all" tab, so tab k in the result has id k - 1.
        tabs.addAll(buildTabs(filterList, staticTranslationApi));
        return tabs;
    }

}
