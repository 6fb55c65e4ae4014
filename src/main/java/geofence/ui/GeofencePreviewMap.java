package geofence.ui;

import android.content.Context;

import app.geofence.ui.GeofenceEvent;
import app.injection2.AppComponentHolder;
import app.ui.extensions.ViewUtilsKt;
import app.util.MapMarkerHelper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.ixlevio.user.geofence.model.Geofence;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Draws the selected geofence (its circle and centre) on the list screen's map. */
public final class GeofencePreviewMap {
    private final Context context;
    private final GoogleMap googleMap;
    @Inject
    MapMarkerHelper mapUtils;

    public GeofencePreviewMap(Context context, GoogleMap googleMap) {
        this.context = context;
        this.googleMap = googleMap;
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        ViewUtilsKt.registerEventBus(this);
    }

    public void onDestroy() {
        ViewUtilsKt.unregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeofenceEvents(GeofenceEvent event) {
        if ("show_geofence_on_map".equals(event.getMessage())) {
            Geofence geofence = (Geofence) event.getObject();
            LatLng center = geofence.getLatLng();
            Integer radius = geofence.getRadius$app_whitelabelRelease();
            googleMap.clear();
            mapUtils.addDefaultMarker(center, googleMap);
            Circle circle = mapUtils.addCircle(radius != null ? radius : 0, center, googleMap);
            if (circle != null) {
                mapUtils.moveToBounds(googleMap, mapUtils.getCircleBounds(circle));
            }
        }
    }
}
