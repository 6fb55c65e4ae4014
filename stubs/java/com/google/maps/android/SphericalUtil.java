// Stand-in for android-maps-utils' SphericalUtil (taken out with the maps renderer, which can't run here):
// the same spherical math on the Earth's mean radius.
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

public final class SphericalUtil {
    static final double EARTH_RADIUS = 6371009;

    private SphericalUtil() {
    }

    /** The point reached by going distance metres from from along heading degrees (clockwise from north). */
    public static LatLng computeOffset(LatLng from, double distance, double heading) {
        double d = distance / EARTH_RADIUS, h = Math.toRadians(heading);
        double lat = Math.toRadians(from.latitude), lng = Math.toRadians(from.longitude);
        double cosD = Math.cos(d), sinD = Math.sin(d), sinLat = Math.sin(lat), cosLat = Math.cos(lat);
        double sinLat2 = cosD * sinLat + sinD * cosLat * Math.cos(h);
        double dLng = Math.atan2(sinD * cosLat * Math.sin(h), cosD - sinLat * sinLat2);
        return new LatLng(Math.toDegrees(Math.asin(sinLat2)), Math.toDegrees(lng + dLng));
    }
}
