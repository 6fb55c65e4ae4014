/*
 * Keeps a GoogleMap's display options in step with three LiveData flags (terrain, satellite,
 * traffic) and with static fields that outlive each instance. Each flag is built lazily on first
 * get: it applies the stored static state to the map and seeds the LiveData from it.
 * funChangeMapView and toggleTraffic then change the map, the LiveData and the static fields
 * together, so observers and later instances see the same choice. The vehicle-number choice is
 * only a static flag, read and written through the Companion.
 */
package com.ixlevio.vehicle1.location.fragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.GoogleMap;

public final class MapConfigViewModel extends ViewModel {
    // Static so the chosen map state carries over to later instances
    private static boolean SATELLITE_ENABLED;
    private static boolean TRAFFIC_ENABLED;
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    private static boolean TERRAIN_ENABLED;
    private static boolean SHOW_VEHICLE_NUMBER;
    private final GoogleMap googleMap;
    private final Lazy terrainEnabled$delegate;
    private final Lazy satelliteEnabled$delegate;
    private final Lazy trafficEnabled$delegate;

    static {
        $stable = 8;
        // Starting values for a new process: terrain on, satellite and traffic off, vehicle number
        // shown.
        TERRAIN_ENABLED = true;
        SHOW_VEHICLE_NUMBER = true;
    }

    public MapConfigViewModel(GoogleMap googleMap) {
        super();
        this.googleMap = googleMap;
        MapConfigViewModel model = this;
        // Each delegate runs only on the first get of its flag, so the map is touched when a
        // caller or observer first asks for it, not in this constructor.
        this.terrainEnabled$delegate = LazyKt.lazy(() -> terrainEnabled_delegate$lambda$0(model));
        this.satelliteEnabled$delegate = LazyKt.lazy(() -> satelliteEnabled_delegate$lambda$1(model));
        this.trafficEnabled$delegate = LazyKt.lazy(() -> trafficEnabled_delegate$lambda$2(model));
    }

    public static final boolean access$getSATELLITE_ENABLED$cp() {
        return SATELLITE_ENABLED;
    }

    public static final boolean access$getTERRAIN_ENABLED$cp() {
        return TERRAIN_ENABLED;
    }

    public static final boolean access$getTRAFFIC_ENABLED$cp() {
        return TRAFFIC_ENABLED;
    }

    public static final void access$setSATELLITE_ENABLED$cp(boolean enabled) {
        SATELLITE_ENABLED = enabled;
    }

    public static final void access$setTERRAIN_ENABLED$cp(boolean enabled) {
        TERRAIN_ENABLED = enabled;
    }

    public static final void access$setTRAFFIC_ENABLED$cp(boolean enabled) {
        TRAFFIC_ENABLED = enabled;
    }

    /**
     * The map is set to type 4 only when satellite was the stored choice; otherwise the map type
     * is left alone and the LiveData starts false.
     */
    private static final MutableLiveData satelliteEnabled_delegate$lambda$1(MapConfigViewModel model) {
        if (SATELLITE_ENABLED) {
            model.googleMap.setMapType(4);
        }

        return new MutableLiveData(Boolean.valueOf(SATELLITE_ENABLED));
    }

    /**
     * Mirrors the satellite delegate with map type 1 and the terrain flag.
     */
    private static final MutableLiveData terrainEnabled_delegate$lambda$0(MapConfigViewModel model) {
        if (TERRAIN_ENABLED) {
            model.googleMap.setMapType(1);
        }

        return new MutableLiveData(Boolean.valueOf(TERRAIN_ENABLED));
    }

    // Turns the flag on only when it is currently off; any other value turns it off
    private final void toggleFeature(MutableLiveData liveData) {
        liveData.setValue(Intrinsics.areEqual(liveData.getValue(), Boolean.FALSE));
    }

    /**
     * Unlike the two map-type flags, traffic is applied to the map for both values, so a stored
     * false also turns traffic off on this map.
     */
    private static final MutableLiveData trafficEnabled_delegate$lambda$2(MapConfigViewModel model) {
        model.googleMap.setTrafficEnabled(TRAFFIC_ENABLED);
        return new MutableLiveData(Boolean.valueOf(TRAFFIC_ENABLED));
    }

    /**
     * Any type is applied to the map, but only 1 and 4 update the flags; for 2, 3 or any other
     * value both static flags end up false and the LiveData keep their last values. Example from
     * terrain: funChangeMapView(4) sets type 4, clears both statics, posts satellite TRUE and
     * terrain FALSE, and leaves SATELLITE_ENABLED true.
     */
    public final void funChangeMapView(int mapType) {
        this.googleMap.setMapType(mapType);
        // The statics are cleared before the getters run so that, on a first call, the lazy
        // delegates see false and do not set their own map type over the one just applied.
        TERRAIN_ENABLED = false;
        SATELLITE_ENABLED = false;
        switch (mapType) {
            case 1:
                this.getTerrainEnabled().setValue(Boolean.TRUE);
                this.getSatelliteEnabled().setValue(Boolean.FALSE);
                TERRAIN_ENABLED = true;
                return;
            case 2:
            default:
                return;
            case 3:
                return;
            case 4:
                this.getSatelliteEnabled().setValue(Boolean.TRUE);
                this.getTerrainEnabled().setValue(Boolean.FALSE);
                SATELLITE_ENABLED = true;
        }
    }

    public final GoogleMap getGoogleMap() {
        return this.googleMap;
    }

    public final MutableLiveData getSatelliteEnabled() {
        return (MutableLiveData) this.satelliteEnabled$delegate.getValue();
    }

    public final MutableLiveData getTerrainEnabled() {
        return (MutableLiveData) this.terrainEnabled$delegate.getValue();
    }

    public final MutableLiveData getTrafficEnabled() {
        return (MutableLiveData) this.trafficEnabled$delegate.getValue();
    }

    /**
     * The LiveData is toggled first, and both the map setting and the static flag are derived from
     * its new value. Example: from the default false, the first call creates the LiveData as
     * false, toggles it to true, turns traffic on and stores TRAFFIC_ENABLED true.
     */
    public final void toggleTraffic() {
        this.toggleFeature(this.getTrafficEnabled());
        GoogleMap googleMap = this.googleMap;
        Object trafficValue = this.getTrafficEnabled().getValue();
        Boolean enabled = Boolean.TRUE;
        googleMap.setTrafficEnabled(Intrinsics.areEqual(trafficValue, enabled));
        TRAFFIC_ENABLED = Intrinsics.areEqual(this.getTrafficEnabled().getValue(), enabled);
    }

    /** The vehicle-number label choice, for Kotlin callers (they can't reach the Companion field). */
    public static boolean isMapLabelEnabled() {
        return SHOW_VEHICLE_NUMBER;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isShowVehicleNumber() {
            return MapConfigViewModel.SHOW_VEHICLE_NUMBER;
        }

        /**
         * Only the static flag changes; no LiveData or map call follows, unlike the map options.
         */
        public final void setShowVehicleNumber(boolean showVehicleNumber) {
            MapConfigViewModel.SHOW_VEHICLE_NUMBER = showVehicleNumber;
        }

        private Companion() {
        }
    }
}
