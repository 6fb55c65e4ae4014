package geofence.ui;

import android.location.Location;
import android.widget.SeekBar;

import app.binding.GeofenceEditBinding;
import app.geofence.ui.GeofenceEvent;
import app.geofence.ui.GeofenceHttpApiService;
import app.image.AppResourceIds;
import app.injection2.AppComponentHolder;
import app.ui.extensions.ViewUtilsKt;
import app.util.MapMarkerHelper;
import app.util.ToastUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.ixlevio.user.geofence.model.Geofence;
import com.ixlevio.user.geofence.model.GeofenceBuilder;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The add/edit geofence form: a name, a place picked through place search, and a radius, drawn on
 * the map as a circle. Saving creates the geofence, or updates the one being edited.
 */
public final class GeofenceEditor {
    /** The radius picker starts at this many metres; its progress adds to it. */
    private static final int MIN_RADIUS = 100;

    private final GeofenceEditBinding binding;
    private final Geofence geofence;
    private final GoogleMap googleMap;
    private LatLng center;
    @Inject
    GeofenceHttpApiService geofenceHttpApiService;
    @Inject
    MapMarkerHelper mapUtils;

    public GeofenceEditor(GeofenceEditBinding binding, Geofence geofence, GoogleMap googleMap) {
        this.binding = binding;
        this.geofence = geofence;
        this.googleMap = googleMap;
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        ViewUtilsKt.registerEventBus(this);
        binding.placeSearch.setOnClickListener(v -> EventBus.getDefault().post(new GeofenceEvent("open_place_picker_activity")));
        binding.radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showRadius();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        if (geofence != null) {
            binding.nameInput.setText(geofence.getName$app_whitelabelRelease());
            Integer radius = geofence.getRadius$app_whitelabelRelease();
            binding.radiusSeekBar.setProgress(radius != null ? radius - MIN_RADIUS : 0);
            center = geofence.getLatLng();
        }
        showRadius();
    }

    public int getRadius() {
        return MIN_RADIUS + binding.radiusSeekBar.getProgress();
    }

    public void setPlace(Place place) {
        center = place.getLatLng();
        binding.placeSearch.setText(place.getAddress() != null ? place.getAddress() : place.getName());
        if (binding.nameInput.getText().toString().trim().isEmpty()) {
            binding.nameInput.setText(place.getName());
        }
        showRadius();
    }

    public void saveGeofence() {
        if (center == null) {
            ToastUtils.showShortToastRes(AppResourceIds.select_geofence_location);
            return;
        }
        GeofenceBuilder builder = new GeofenceBuilder(binding.nameInput.getText().toString().trim(), getRadius(), center);
        if (geofence != null && geofence.getId$app_whitelabelRelease() != null) {
            geofenceHttpApiService.updateGeofence(geofence.getId$app_whitelabelRelease(), builder);
        } else {
            geofenceHttpApiService.createGeofence(builder);
        }
    }

    /** Shows the radius and redraws the circle around the chosen place. */
    private void showRadius() {
        binding.radiusValue.setText(binding.getRoot().getContext().getString(AppResourceIds.geofence_radius_format, getRadius()));
        if (center == null) {
            return;
        }
        googleMap.clear();
        mapUtils.addDefaultMarker(center, googleMap);
        Circle circle = mapUtils.addCircle(getRadius(), center, googleMap);
        if (circle != null) {
            mapUtils.moveToBounds(googleMap, mapUtils.getCircleBounds(circle));
        }
    }

    public void onDestroy() {
        ViewUtilsKt.unregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeofenceEvents(GeofenceEvent event) {
        // A new geofence starts where the user is, until a place is picked.
        if ("on_loc_fetch_success".equals(event.getMessage()) && center == null) {
            Location location = (Location) event.getObject();
            mapUtils.moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), googleMap);
        }
    }
}
