/*
 * Counts vehicles per movement-status filter and turns the counts into ActionableTab entries.
 * buildTabs suspends while it awaits all vehicles, the non-GPS list and the expired count. It then
 * calls addTab in a fixed order, so list position follows call order. LogoutManager decides which
 * status tabs appear. An optional heading and one tab per vehicle-state snapshot entry follow the
 * count tabs.
 */
package app.injection6

import android.content.Context
import app.image.R
import app.injection5.VehicleStateManager
import app.util.LogoutManager
import app.vehicle.filter.MovementStatus10Filter
import app.vehicle.filter.MovementStatus11Filter
import app.vehicle.filter.MovementStatus1Filter
import app.vehicle.filter.MovementStatus3Filter
import app.vehicle.filter.MovementStatus6Filter
import com.ixlevio.common.model.ActionableTab

/**
 * Builds the list of [ActionableTab] holding the vehicle count of each filter.
 */
object RenewalTabs {

    /**
     * This is set once, when the object is first used, so later changes to hasIdleState are not
     * reflected. It is 4 when the idle tab can be shown and 3 otherwise.
     */
    val columnCount: Int = if (LogoutManager.hasIdleState()) 4 else 3

    /**
     * Returns the appended tab so a caller can set fields this method does not take, such as the
     * heading's size.
     */
    private fun addTab(
        context: Context,
        nameRes: Int,
        movementType: Int,
        count: Int,
        filterType: Byte,
        colorRes: Int,
        list: ArrayList<ActionableTab>
    ): ActionableTab {
        val tab = ActionableTab()
        tab.id = movementType
        tab.name = context.getString(nameRes)
        tab.type = filterType
        tab.subTitle = count.toString()
        tab.color = colorRes
        list.add(tab)
        return tab
    }

    suspend fun buildTabs(
        context: Context
    ): ArrayList<ActionableTab> {

        val vehicles = VehicleManager.getInstance().allVehicles.await()

        var total = 0
        var runningCount = 0
        var idleCount = 0
        var stoppedCount = 0
        var slowSpeedCount = 0
        var ignitionOffCount = 0

        val runningFilter      = MovementStatus1Filter()
        val idleFilter         = MovementStatus10Filter()
        val stoppedFilter      = MovementStatus3Filter()
        val slowSpeedFilter    = MovementStatus11Filter()
        val ignitionOffFilter  = MovementStatus6Filter()

        // Null entries are skipped and not counted in total. Each filter is checked separately, so
        // one vehicle may raise several counts and the counts need not add up to total.
        for (vehicle in vehicles) {
            if (vehicle == null) continue
            total++
            if (runningFilter.filterForCard(vehicle))      runningCount++
            if (stoppedFilter.filterForCard(vehicle))      stoppedCount++
            if (ignitionOffFilter.filterForCard(vehicle))  ignitionOffCount++
            if (idleFilter.filterForCard(vehicle))         idleCount++
            if (slowSpeedFilter.filterForCard(vehicle))    slowSpeedCount++
        }

        val nonGpsCount = VehicleManager.getInstance().loadNonGpsVehicles().await().size
        val expiredCount = VehicleManager.getInstance().countExpiredVehicles().await()

        val tabsList = arrayListOf<ActionableTab>()

        // This tab is always first. An asset vehicle gets only all, expired and no GPS. Otherwise,
        // with idle state, the order is all, running, stopped, idle, slow, ignition off, expired,
        // no GPS.
        addTab(context, R.string.all_v, 3, total, 1, R.color.colorGrey, tabsList)

        if (!LogoutManager.isAssetVehicle()) {
            addTab(context, R.string.running, 4, runningCount, 1, R.color.greenLight, tabsList)
        }

        if (!LogoutManager.isAssetVehicle()) {
            addTab(context, R.string.stopped, 5, stoppedCount, 1, R.color.red, tabsList)
        }

        if (!LogoutManager.isAssetVehicle() && LogoutManager.hasIdleState()) {
            addTab(context, R.string.tab_type_idle, 0, idleCount, 1, R.color.brown, tabsList)
        }

        if (!LogoutManager.isAssetVehicle()) {
            addTab(context, R.string.slow, 13, slowSpeedCount, 1, R.color.blueish, tabsList)
        }

        if (!LogoutManager.isAssetVehicle()) {
            addTab(context, R.string.ignition_off, 10, ignitionOffCount, 1, R.color.orange, tabsList)
        }

        addTab(context, R.string.expired, 12, expiredCount, 1, R.color.expired, tabsList)
        addTab(context, R.string.nogps, 11, nonGpsCount, 1, R.color.noGPS, tabsList)

        // takeIf turns an empty snapshot into null, so no heading and no state tabs are added in
        // that case.
        val vehicleStates = VehicleStateManager.getOrCreate().vehicleSnapshot
            .takeIf { it.isNotEmpty() }

        vehicleStates?.let { states ->
            if (!LogoutManager.isAssetVehicle()) {
                // This is a type 2 heading whose size is the state count. It is skipped for asset
                // vehicles, though the state tabs below are still added.
                val heading = addTab(
                    context, R.string.rapsheet,
                    7, 0,
                    2, 0, tabsList
                )
                heading.size = states.size
            }

            for (state in states) {
                val statesTab = ActionableTab()
                // A state with a null id still yields a tab, which keeps ActionableTab's default
                // id, name and type.
                state.id?.let {
                    statesTab.id = it
                    statesTab.name = state.name
                    statesTab.type = 3
                }
                tabsList.add(statesTab)
            }
        }

        return tabsList
    }
}
