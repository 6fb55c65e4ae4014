package geo

import com.google.android.gms.maps.model.LatLng

/** The point a fraction of the way from one position to the next: the live marker's animation steps. */
object LatLngInterpolator {
    fun interpolate(from: LatLng, to: LatLng, fraction: Float): LatLng {
        val t = fraction.coerceIn(0f, 1f).toDouble()
        var dLng = to.longitude - from.longitude
        // Across the antimeridian the short way round is taken.
        if (Math.abs(dLng) > 180) dLng -= Math.signum(dLng) * 360
        return LatLng(from.latitude + (to.latitude - from.latitude) * t, from.longitude + dLng * t)
    }
}
