package app.base;

import com.google.android.gms.maps.GoogleMap;

/**
 * Implemented by screens that host a GoogleMap instance.
 */
public interface GoogleMapProvider {
    GoogleMap getMap();
}
