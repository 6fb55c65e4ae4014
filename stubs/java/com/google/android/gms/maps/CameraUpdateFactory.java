// Stand-in for play-services-maps' CameraUpdateFactory (the maps renderer can't run here). Bounds are fitted
// with the Web Mercator projection on 256dp tiles, as the library's camera does.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, w, h, d) -> new CameraPosition(latLng, GoogleMap.clampZoom(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // the map's size: the view's once laid out (the stand-in answers getMapAsync before layout; the real map
        // answers after it, with the view sized)
        return new CameraUpdate((current, w, h, d) -> fit(bounds, w, h, padding, d));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((current, w, h, d) -> fit(bounds, width, height, padding, d));
    }

    private static CameraPosition fit(LatLngBounds bounds, int w, int h, int padding, float density) {
        double dx = GoogleMap.worldX(bounds.northeast.longitude) - GoogleMap.worldX(bounds.southwest.longitude);
        if (dx < 0) {
            dx += 1;
        }
        double dy = GoogleMap.worldY(bounds.southwest.latitude) - GoogleMap.worldY(bounds.northeast.latitude);
        double availW = Math.max(1, w - 2 * padding) / density, availH = Math.max(1, h - 2 * padding) / density;
        double zoom = Math.min(Math.log(availW / (256 * Math.max(dx, 1e-12))), Math.log(availH / (256 * Math.max(dy, 1e-12)))) / Math.log(2);
        double cy = (GoogleMap.worldY(bounds.southwest.latitude) + GoogleMap.worldY(bounds.northeast.latitude)) / 2;
        LatLng center = new LatLng(GoogleMap.latitudeAt(cy), bounds.getCenter().longitude);
        return new CameraPosition(center, GoogleMap.clampZoom((float) zoom), 0f, 0f);
    }
}
