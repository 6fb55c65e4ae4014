package legend

import android.view.LayoutInflater
import app.ui.widgets.TabBar
import com.ixlevio.vehicle1.model.VehicleState
import host.VehicleListHost
import callbacks.OnLoadedListener
import vehicles.VehicleStateProvider

/**
 * Joins the vehicle list's tab bar to its host: a tab picked is a filter for the host, and the
 * server's vehicle states become tabs with their vehicle counts.
 */
class LegendAdapter(
    private var host: VehicleListHost?,
    private val tabBar: TabBar?,
    states: List<VehicleState>,
    @Suppress("UNUSED_PARAMETER") inflater: LayoutInflater,
    loadedListener: OnLoadedListener
) {
    private val tabListener = object : TabBar.TabItemListener {
        override fun onTabSelected(tab: TabBar.TabItem) {
            tab.select()
            host?.onFilterSelected(tab.position)
        }

        override fun onTabUnselected(tab: TabBar.TabItem) {
            tab.applyDefaultStyle()
        }

        override fun onTabPrepared(tab: TabBar.TabItem) {}
    }

    init {
        VehicleStateProvider.getTabs().forEach { (position, _) -> tabBar?.getTab(position)?.setListener(tabListener) }
        updateStates(states)
        loadedListener.onLoaded()
    }

    fun selectLegend(position: Byte) {
        tabBar?.selectTab(tabBar.getTab(position.toInt()))
    }

    fun updateStates(states: List<VehicleState>) {
        val bar = tabBar ?: return
        for (state in states) {
            val position = state.id ?: continue
            val tab = bar.getTab(position) ?: bar.createTab(position).setTitle(state.name)
                .setSubtitle((state.vehicle_count ?: 0).toString()).setListener(tabListener)
                .also { bar.addTab(it) }
            tab.setSubtitleText((state.vehicle_count ?: 0).toString())
        }
    }

    fun destroy() {
        host = null
    }
}
