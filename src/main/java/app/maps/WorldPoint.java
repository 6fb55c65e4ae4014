/*
 * Point type that Projection.fromLatLng returns, passing x and y to its superclass.
 */
package app.maps;

public class WorldPoint extends z6.b_2 {
    public WorldPoint(double x, double y) {
        super(x, y);
    }
}
