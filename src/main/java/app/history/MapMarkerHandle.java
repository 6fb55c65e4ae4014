/*
 * Contract for a map Marker paired with a settable marker number, a visibility check and removal.
 */
package app.history;

import com.google.android.gms.maps.model.Marker;

public interface MapMarkerHandle {
    Marker getMarker();

    int getMarkerNo();

    boolean isMarkerVisible();

    void removeMarker();

    void setMarkerNo(int markerNo);
}
