package app.injection2;

import android.content.Context;

/**
 * Holds the app's hand-kept injection components. Each component is a plain class that creates the
 * real objects and hands them to the existing injector classes; no annotation processor.
 */
public final class AppComponentHolder {
    public static final AppComponentHolder instance = new AppComponentHolder();
    public static final AppComponentHolder sharedComponent = instance;

    private CommonComponent commonComponent;
    private VehicleComponent vehicleComponent;
    private GeofenceComponent geofenceComponent;
    private CommonComponent filterComponent;
    private CommonComponent settingsComponent;

    public static AppComponentHolder getInstance() {
        return instance;
    }

    public static AppComponentHolder get() {
        return instance;
    }

    /** The common component under the name the Kotlin screens read it by (holder.appComponent). */
    public CommonComponent getAppComponent() {
        return instance.getCommonComponent();
    }

    public static AppComponentHolder getComponent() {
        return instance;
    }

    public synchronized CommonComponent getCommonComponent() {
        if (commonComponent == null) {
            commonComponent = new CommonComponent();
        }
        return commonComponent;
    }

    public CommonComponent commonComponent() {
        return getCommonComponent();
    }

    public synchronized void clearCommonComponent() {
        commonComponent = null;
    }

    public synchronized VehicleComponent getVehicleComponent(Long vehicleId, Context context) {
        if (vehicleComponent == null || !vehicleComponent.isFor(vehicleId)) {
            vehicleComponent = new VehicleComponent(getCommonComponent(), vehicleId, context);
        }
        return vehicleComponent;
    }

    public synchronized void clearVehicleComponent() {
        vehicleComponent = null;
    }

    public synchronized GeofenceComponent getGeofenceComponent(long vehicleId) {
        if (geofenceComponent == null || geofenceComponent.vehicleId != vehicleId) {
            geofenceComponent = new GeofenceComponent(getCommonComponent(), vehicleId);
        }
        return geofenceComponent;
    }

    /** The geofence component made by the last getGeofenceComponent, or null after a clear. */
    public synchronized GeofenceComponent peekGeofenceComponent() {
        return geofenceComponent;
    }

    public synchronized void clearGeofenceComponent() {
        geofenceComponent = null;
    }

    public synchronized CommonComponent getFilterComponent() {
        if (filterComponent == null) {
            filterComponent = getCommonComponent();
        }
        return filterComponent;
    }

    public CommonComponent buildFilterComponent() {
        clearFilterComponent();
        return getFilterComponent();
    }

    public synchronized void clearFilterComponent() {
        filterComponent = null;
    }

    public synchronized CommonComponent getSettingsComponent() {
        if (settingsComponent == null) {
            settingsComponent = getCommonComponent();
        }
        return settingsComponent;
    }

    public synchronized void clearSettingsComponent() {
        settingsComponent = null;
    }

    public CommonComponent getApiComponent() {
        return getCommonComponent();
    }

    public CommonComponent getReportsComponent() {
        return getCommonComponent();
    }

    public CommonComponent activityComponent() {
        return getCommonComponent();
    }
}
