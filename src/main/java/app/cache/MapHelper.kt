package app.cache

import app.reports.config.MapMarkerInfo
import app.vehicle2.VehicleItem
import com.google.maps.android.clustering.ClusterManager

/**
 * What the all-vehicles map shows about the chosen vehicle: the info of its marker's window, and
 * who hears a tap on that window.
 */
class MapHelper {
    var markerInfo: MapMarkerInfo? = null
        private set

    fun showInfo(info: MapMarkerInfo) {
        markerInfo = info
    }

    fun setInfoWindowClickListener(
        clusterManager: ClusterManager<VehicleItem>?,
        listener: ClusterManager.OnClusterItemInfoWindowClickListener<VehicleItem>,
    ) {
        clusterManager?.setOnClusterItemInfoWindowClickListener(listener)
    }
}
