package vehicles

import android.content.Context
import app.injection5.VehicleStateManager
import app.ui.extensions.getAppString
import com.ixlevio.R
import com.ixlevio.vehicle1.model.VehicleState

/**
 * The vehicle list's legend: fixed tabs by movement status (their positions are the ones the list's
 * filter switch reads), then one tab per vehicle state from the server, at the state's id.
 */
object VehicleStateProvider {
    fun getTabs(): List<Pair<Int, String>> = listOf(
        0 to getAppString(R.string.all),
        3 to getAppString(R.string.legend_running),
        4 to getAppString(R.string.legend_stopped),
        10 to getAppString(R.string.legend_idle),
        5 to getAppString(R.string.legend_offline),
        12 to getAppString(R.string.expired),
        13 to getAppString(R.string.legend_no_gps)
    )

    @Suppress("UNUSED_PARAMETER")
    fun getVehicleStates(context: Context): List<VehicleState> = VehicleStateManager.getOrCreate().vehicleSnapshot
}
