/*
 * Builds the list of document tabs for the actionable screen. Each tab carries a fixed id, a
 * localized title and, as its subtitle, the number of documents in its category. loadTabs checks
 * permissions in order and appends through createTab, so the ids in the list always rise from 1 to
 * 5, with some skipped.
 */
package app.actionable2

import accesscontrol.NavigationPermissionsManager
import app.documents.DocumentManager
import app.image.AppResourceIds
import app.image.ColorRes
import app.ui.extensions.getAppString
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment

object VehicleTabBuilder {


    /**
     * Every tab gets type 1. The id, title, subtitle and colour come from the caller.
     */
    private fun createTab(id: Int, name: String, subTitle: String, color: Int): ActionableTab {
        return ActionableTab().apply {
            this.id = id
            this.name = name
            this.type = 1
            this.subTitle = subTitle
            this.color = color
        }
    }

    suspend fun loadTabs(): ArrayList<ActionableTab> {
        val tabs = ArrayList<ActionableTab>()

        // The `?.isReadable == true` checks below also treat a null permissions object as "not
        // readable", which hides that tab.
        if(VehicleListFragment.hasVehiclesPermission()){
            tabs.add(createTab(
                1,
                tabs.getAppString(AppResourceIds.vehicles),
                DocumentManager.getInstance().getVehicleDocuments().size.toString(),
                ColorRes.actionable_tab
            ))
        }
        if (NavigationPermissionsManager.getDriverPermissions()?.isReadable == true) {
            tabs.add(createTab(
                2,
                tabs.getAppString(AppResourceIds.drivers),
                DocumentManager.getInstance().getDriverDocuments().size.toString(),
                ColorRes.actionable_tab
            ))
        }
        if (NavigationPermissionsManager.getConsignerPermissions()?.isReadable == true) {
            tabs.add(createTab(
                3,
                tabs.getAppString(AppResourceIds.companies),
                DocumentManager.getInstance().getCompanyDocuments().size.toString(),
                ColorRes.actionable_tab
            ))
        }

        // The users tab uses the same driver read check as tab 2, so tabs 2 and 4 always appear or
        // are hidden together.
        if (NavigationPermissionsManager.getDriverPermissions()?.isReadable == true) {
            tabs.add(createTab(
                4,
                tabs.getAppString(AppResourceIds.users),
                DocumentManager.getInstance().getUserDocuments().size.toString(),
                ColorRes.actionable_tab
            ))
        }

        // The "others" tab is added without any permission check, so the result is never empty.
        // With no permissions at all, it holds only this tab, for example with subtitle "3" when
        // there are three other documents.
        tabs.add(createTab(
            5,
            tabs.getAppString(AppResourceIds.others),
            DocumentManager.getInstance().getOtherDocuments().size.toString(),
            ColorRes.actionable_tab
        ))

        return tabs
    }
}
