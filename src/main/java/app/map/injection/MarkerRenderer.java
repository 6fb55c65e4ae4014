/*
 * Cluster renderer for vehicle markers on a Google map. Single vehicles are styled through
 * MapMarkerHelper, which gets the item's icon details, heading, movement status, title and a fault
 * flag: applyIconToOptions when a marker is first built and updateMarker when an existing marker
 * is refreshed. After rendering, each marker's tag is set to its VehicleItem, or to the cluster
 * size for cluster markers, so later code can tell the two apart. Several steps run only when the
 * marker's id is non-null.
 */
package app.map.injection;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.image.ColorRes;

import app.util.MapMarkerHelper;

import app.vehicle2.VehicleItem;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixlevio.landing.vehiclefragment.model.Location;
import com.ixlevio.landing.vehiclefragment.model.VehicleMovementStatus;
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail;

import androidx.core.content.ContextCompat;

import maps.cluster.Cluster;
import maps.cluster.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * The three callbacks taking a plain ClusterItem cast it to VehicleItem, so the cluster manager
 * must only hold VehicleItem instances.
 */
public final class MarkerRenderer extends DefaultClusterRenderer {
    private final Context context;
    private final GoogleMap map;
    private final MapMarkerHelper mapUtils;

    public MarkerRenderer(Context context, GoogleMap googleMap, MapMarkerHelper mapMarkerHelper, ClusterManager clusterManager) {
        super(context, googleMap, clusterManager);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mapMarkerHelper, "mapUtils");
        Intrinsics.checkNotNullParameter(clusterManager, "clusterManager");
        this.context = context;
        this.map = googleMap;
        this.mapUtils = mapMarkerHelper;
    }

    /**
     * The cluster size argument is ignored: every cluster bubble gets the same color resource.
     */
    @Override
    public int getColor(int i) {
        return ContextCompat.getColor(this.context, ColorRes.clusterColor);
    }

    @Override
    public void configureMarkerOptions(ClusterItem clusterItem, MarkerOptions markerOptions) {
        // Runs before a single-item marker exists, so only the options are filled in here; the tag
        // is set later in updateMarker.
        applyItemOptions((VehicleItem) clusterItem, markerOptions);
    }

    @Override
    public void onClusterItemRendered(ClusterItem clusterItem, Marker marker) {
        // Delegates so the base render step runs and the marker then gets its item as its tag.
        updateMarker((VehicleItem) clusterItem, marker);
    }

    @Override
    public void onClusterItemUpdated(ClusterItem clusterItem, Marker marker) {
        // Refreshes an existing marker in place instead of removing and re-adding it.
        updateMarkerData((VehicleItem) clusterItem, marker);
    }

    @Override
    protected void onBeforeClusterRendered(Cluster cluster, Marker marker) {
        Intrinsics.checkNotNullParameter(cluster, "cluster");
        Intrinsics.checkNotNullParameter(marker, "marker");
        // Base rendering always runs first; the cluster size is applied only when marker.getId() is
        // non-null.
        super.onBeforeClusterRendered(cluster, marker);
        if (marker.getId() != null) {
            // The tag becomes the cluster's item count, an Integer, while single-vehicle markers
            // carry their VehicleItem.
            marker.setTag(cluster.getSize());
        }
    }

    @Override
    protected void onBeforeClusterUpdated(Cluster cluster, Marker marker) {
        Intrinsics.checkNotNullParameter(cluster, "cluster");
        Intrinsics.checkNotNullParameter(marker, "marker");
        // When marker.getId() is null, the base update is skipped entirely rather than run on that
        // marker.
        if (marker.getId() == null) {
            return;
        }
        super.onBeforeClusterUpdated(cluster, marker);
    }

    protected void applyItemOptions(VehicleItem vehicleItem, MarkerOptions markerOptions) {
        Intrinsics.checkNotNullParameter(vehicleItem, "item");
        Intrinsics.checkNotNullParameter(markerOptions, "markerOptions");
        markerOptions.snippet(vehicleItem.getSnippet());
        markerOptions.title(vehicleItem.getTitle());
        // Both the icon and the info window are anchored at the centre of the image.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.infoWindowAnchor(0.5f, 0.5f);
        MapMarkerHelper mapMarkerHelper = this.mapUtils;
        VehicleIconDetail vehicleIconDetail = vehicleItem.getIconDetails();
        Location currentLocation = vehicleItem.getLocation();
        // With no known location the heading is passed as null instead of a default angle.
        Float valueOf = currentLocation != null ? Float.valueOf(currentLocation.getOrientation()) : null;
        VehicleMovementStatus vehicleMovementStatus = vehicleItem.getVehicleMovementStatus();
        Integer valueOf2 = vehicleMovementStatus != null ? vehicleMovementStatus.getMovementStatus() : null;
        String title = vehicleItem.getTitle();
        Integer dtcFaultCount = vehicleItem.getDtcFaultCount();
        // The last argument is the fault flag: a null fault count counts as 0, so null or 0 gives
        // false and a count of 2 gives true. The hard-coded true argument is passed for every
        // vehicle.
        mapMarkerHelper.applyIconToOptions(markerOptions, vehicleIconDetail, valueOf, valueOf2, title, true, (dtcFaultCount != null ? dtcFaultCount.intValue() : 0) > 0);
    }

    /**
     * Called after the base class has created a single-vehicle marker.
     */
    protected void updateMarker(VehicleItem vehicleItem, Marker marker) {
        Intrinsics.checkNotNullParameter(vehicleItem, "clusterItem");
        Intrinsics.checkNotNullParameter(marker, "marker");
        // Base handling runs before the item is attached, and the item is attached only when
        // marker.getId() is non-null.
        super.onClusterItemRendered(vehicleItem, marker);
        if (marker.getId() != null) {
            marker.setTag(vehicleItem);
        }
    }

    protected void updateMarkerData(VehicleItem vehicleItem, Marker marker) {
        Intrinsics.checkNotNullParameter(vehicleItem, "item");
        Intrinsics.checkNotNullParameter(marker, "marker");
        // A marker whose getId() is null is left untouched.
        if (marker.getId() == null) {
            return;
        }
        // Mirrors applyItemOptions on a live marker: the same snippet, title and centred anchors,
        // then the same helper inputs.
        marker.setSnippet(vehicleItem.getSnippet());
        marker.setTitle(vehicleItem.getTitle());
        marker.setAnchor(0.5f, 0.5f);
        marker.setInfoWindowAnchor(0.5f, 0.5f);
        // Resetting the tag keeps it pointing at the latest VehicleItem, since the cluster library
        // may hand over a new instance for the same marker.
        marker.setTag(vehicleItem);
        MapMarkerHelper mapMarkerHelper = this.mapUtils;
        VehicleIconDetail vehicleIconDetail = vehicleItem.getIconDetails();
        Location currentLocation = vehicleItem.getLocation();
        Float valueOf = currentLocation != null ? Float.valueOf(currentLocation.getOrientation()) : null;
        VehicleMovementStatus vehicleMovementStatus = vehicleItem.getVehicleMovementStatus();
        Integer valueOf2 = vehicleMovementStatus != null ? vehicleMovementStatus.getMovementStatus() : null;
        String title = vehicleItem.getTitle();
        Integer dtcFaultCount = vehicleItem.getDtcFaultCount();
        // Same fault-flag rule as on first render: a fault count above 0 turns the flag on.
        mapMarkerHelper.updateMarker(marker, vehicleIconDetail, valueOf, valueOf2, title, true, (dtcFaultCount != null ? dtcFaultCount.intValue() : 0) > 0);
    }
}
