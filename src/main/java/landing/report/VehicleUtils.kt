/*
 * Stateless top-level helpers for vehicle screens, exposed to Java as VehicleUtils: subtitle and
 * elapsed-time text formatting, turning polyline points into map coordinates on a background
 * dispatcher, a one-minute staleness test for timestamps, and an immobilize check combining
 * connectivity, permission and ownership. Each function stands alone.
 */
@file:JvmName("VehicleUtils")

package landing.report

import android.content.Context
import android.content.res.Resources
import com.ixlevio.R
import app.history.PolyLineData
import app.util.DateTimeUtils
import accesscontrol.NavigationPermissionsManager
import accesscontrol.VehiclePermission
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun formatSubtitle(
    subtitle: String?,
    segmentType: Int?,
    resources: Resources?
): String? {
    // Segment type 11 wraps the subtitle in status_updated_at with the latest word, and yields
    // null when resources is null; other types return the subtitle unchanged.
    return if (segmentType == 11) {
        resources?.getString(
            R.string.status_updated_at,
            resources.getString(R.string.latest),
            subtitle
        )
    } else {
        subtitle
    }
}


suspend fun buildLatLngList(
    polyLines: List<PolyLineData>,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
): List<LatLng> = withContext(dispatcher) {
    // Points missing either coordinate are dropped: three entries, one with a null longitude, give
    // two LatLng.
    polyLines.flatMap { polyLineData ->
        polyLineData.latitude?.let { lat ->
            polyLineData.longitude?.let { lng ->
                listOf(LatLng(lat.toDouble(), lng.toDouble()))
            }
        } ?: emptyList()
    }
}

fun Long?.isLocationStale(): Boolean {
    if (this == null) return false
    val age = System.currentTimeMillis() - this
    // Null counts as fresh, and a future timestamp gives a negative age, so it is fresh too.
    return age > 60_000L
}


fun canImmobilize(
    isInternetAvailable: Boolean?,
    groupId: Long?,
    isOnwer: Boolean?
): Boolean {
    // Null connectivity or a null owner flag returns false; isOnwer must be exactly false.
    return isInternetAvailable == true &&
            NavigationPermissionsManager.hasPermission(
                VehiclePermission.IMMOBILIZE_PERMISSION,
                groupId
            ) && isOnwer == false
}

fun formatMovementSince(
    highestConnected: Long?,
    context: Context
): String {
    // A null timestamp gives an empty string.
    return if (highestConnected != null) {
        context.getString(R.string.current_speed).format(
            DateTimeUtils.formatElapsedTime(
                highestConnected,
                context
            ).trim()
        )
    } else {
        ""
    }

}
