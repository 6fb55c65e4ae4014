package app.geofence.ui;

import com.ixlevio.user.geofence.model.Geofence;

/** Told when a row of the geofence list is tapped. */
public interface GeofenceSelectionListener {
    void onGeofenceSelected(Geofence geofence, int position);
}
