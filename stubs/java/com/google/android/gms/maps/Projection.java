// Stand-in for play-services-maps' Projection (the maps renderer can't run here): the region the camera shows,
// from its position and the map view's size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    public VisibleRegion getVisibleRegion() {
        LatLng target = map.getCameraPosition().target;
        double scale = 256 * Math.pow(2, map.getCameraPosition().zoom);
        double halfW = map.widthDp() / 2 / scale, halfH = map.heightDp() / 2 / scale;
        double cx = GoogleMap.worldX(target.longitude), cy = GoogleMap.worldY(target.latitude);
        LatLng sw = new LatLng(GoogleMap.latitudeAt(Math.min(1, cy + halfH)), halfW >= 0.5 ? -180 : (cx - halfW) * 360 - 180);
        LatLng ne = new LatLng(GoogleMap.latitudeAt(Math.max(0, cy - halfH)), halfW >= 0.5 ? 179.999999 : (cx + halfW) * 360 - 180);
        return new VisibleRegion(new LatLngBounds(sw, ne));
    }
}
