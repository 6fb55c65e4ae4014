package app.geofence.ui;

import com.ixlevio.common.eventbus.BaseEvent;

/** Bus message of the geofence screens: a message plus an optional payload (a list, a location, an error text). */
public final class GeofenceEvent extends BaseEvent {
    public GeofenceEvent(String message) {
        super(message);
    }

    public GeofenceEvent(String message, Object object) {
        super(message, object);
    }
}
