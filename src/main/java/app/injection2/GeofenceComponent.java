package app.injection2;

/** Component for the report and geofence screens of one vehicle. */
public final class GeofenceComponent {
    final CommonComponent common;
    final long vehicleId;

    GeofenceComponent(CommonComponent common, long vehicleId) {
        this.common = common;
        this.vehicleId = vehicleId;
    }
}
