/*
 * Converts between latitude/longitude and world coordinates on a square of side worldSize, with y
 * growing toward the south.
 */
package app.maps;

public class Projection {
    final double worldSize;

    public Projection(double worldSize) {
        this.worldSize = worldSize;
    }

    // Inverse spherical Mercator: world coordinates to latitude/longitude
    public com.google.android.gms.maps.model.LatLng toLatLng(z6.b_2 wp) {
        double x = wp.a;
        double y = wp.b;
        // Example in a 256 world: y 128 gives normalizedY 0, exp(0) 1, atan(1)*2 = π/2, so
        // latitude 0; x 128 gives longitude 0.
        double normalizedY = 0.5 - y / worldSize;
        double latitude = 90.0 - Math.toDegrees(Math.atan(Math.exp(-normalizedY * 2 * Math.PI)) * 2);
        double longitude = (x / worldSize - 0.5) * 360.0;
        return new com.google.android.gms.maps.model.LatLng(latitude, longitude);
    }

    // Spherical Mercator: latitude/longitude to world coordinates
    public WorldPoint fromLatLng(com.google.android.gms.maps.model.LatLng latlng) {
        double x = 0.5 + latlng.longitude / 360.0;
        double sin = Math.sin(Math.toRadians(latlng.latitude));
        // Latitude 0 and longitude 0 give 0.5 on both axes, so (128, 128) in a 256 world; northern
        // latitudes give y below the middle.
        double y = 0.5 + 0.5 * Math.log((1 + sin) / (1 - sin)) / -(2 * Math.PI);
        return new WorldPoint(x * worldSize, y * worldSize);
    }
}
