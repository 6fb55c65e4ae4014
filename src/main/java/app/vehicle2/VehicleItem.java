/*
 * Describes one vehicle as a map cluster item, filled by Gson from JSON keys such as "id",
 * "number", "location" and "vehicle_movement_status". The clustering code reads its position,
 * title and snippet. The position comes from the nested Location, and the title is looked up from
 * VehicleManager by id. subtitle and snippet are display text set after construction. equals,
 * hashCode and toString leave them out, so only the six constructor fields decide identity.
 */
package app.vehicle2;

import kotlin.jvm.internal.Intrinsics;

import app.injection6.VehicleManager;

import com.google.android.gms.maps.model.LatLng;
import com.ixlevio.landing.vehiclefragment.model.Location;
import com.ixlevio.landing.vehiclefragment.model.VehicleMovementStatus;
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail;

import com.google.gson.annotations.SerializedName;

import maps.cluster.ClusterItem;

public final class VehicleItem implements ClusterItem {
    @SerializedName("id")
    private final Long vehicleId;
    @SerializedName("number")
    private final String vehicleNumber;
    @SerializedName("icon_details")
    private VehicleIconDetail iconDetails;
    @SerializedName("dtc_fault_count")
    private Integer dtcFaultCount;
    @SerializedName("vehicle_movement_status")
    private VehicleMovementStatus vehicleMovementStatus;
    @SerializedName("location")
    private Location location;
    /**
     * Readable only through getSnippet2, because the cluster-item getSnippet returns subtitle
     * instead.
     */
    private String snippet;
    private String subtitle;

    public VehicleItem(Long vehicleId, String vehicleNumber,
                VehicleIconDetail iconDetails,
                Integer dtcFaultCount,
                VehicleMovementStatus vehicleMovementStatus,
                Location location) {
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
        this.iconDetails = iconDetails;
        this.dtcFaultCount = dtcFaultCount;
        this.vehicleMovementStatus = vehicleMovementStatus;
        this.location = location;
        // Starts subtitle as an empty string (setSubtitle replaces it). Snippet stays null until
        // setSnippet is called.
        subtitle = "";
    }

    public final Integer getDtcFaultCount() {
        return this.dtcFaultCount;
    }

    public final VehicleIconDetail getIconDetails() {
        return this.iconDetails;
    }

    public final Long getVehicleId() {
        return this.vehicleId;
    }

    public final Location getLocation() {
        return this.location;
    }

    public final VehicleMovementStatus getVehicleMovementStatus() {
        return this.vehicleMovementStatus;
    }

    @Override
    public com.google.android.gms.maps.model.LatLng getPosition() {
        com.google.android.gms.maps.model.LatLng latLng;
        Location currentLocation = this.location;
        // Falls back to (0, 0) when the vehicle has no known location
        return currentLocation != null && (latLng = currentLocation.getLatLng()) != null ? latLng : new com.google.android.gms.maps.model.LatLng(0.0D, 0.0D);
    }

    @Override
    public String getTitle() {
        // The stored vehicleNumber is not used here. The title comes from VehicleManager for this
        // id, and "..." is shown when the lookup returns null.
        String title = VehicleManager.Companion.getInstance().getVehicleNumber2(this.vehicleId);
        return title != null ? title : "...";
    }

    public final String getSnippet2() {
        return this.snippet;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    /**
     * Returns null for every vehicle.
     */
    @Override
    public java.lang.Float getWeight() {
        return (Float)null;
    }

    /**
     * Hands the clustering code the subtitle, so setSubtitle and not setSnippet changes what it
     * shows.
     */
    @Override
    public String getSnippet() {
        return this.subtitle;
    }

    @Override
    public String toString() {
        // Lists only the six constructor fields, so snippet and subtitle never appear.
        return "VehicleItem(id=" + this.vehicleId + ", number=" + this.vehicleNumber + ", iconDetails=" + this.iconDetails + ", dtcFaultCount=" + this.dtcFaultCount + ", vehicleMovementStatus=" + this.vehicleMovementStatus + ", location=" + this.location + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VehicleItem)) return false;
        VehicleItem item = (VehicleItem) other;
        if (!Intrinsics.areEqual(vehicleId, item.vehicleId)) return false;
        if (!Intrinsics.areEqual(vehicleNumber, item.vehicleNumber)) return false;
        if (!Intrinsics.areEqual(iconDetails, item.iconDetails)) return false;
        if (!Intrinsics.areEqual(dtcFaultCount, item.dtcFaultCount)) return false;
        if (!Intrinsics.areEqual(vehicleMovementStatus, item.vehicleMovementStatus)) return false;
        if (!Intrinsics.areEqual(location, item.location)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the id's high 32 bits into the low ones, the same way Long.hashCode does. For
        // example, id 5 gives 5, and a null id gives 0.
        int h1 = (vehicleId == null ? 0 : (int) (vehicleId ^ (vehicleId >>> 32)));
        // Each later field multiplies the running hash by 31 and adds its own hash, with 0 for
        // null. Equal items therefore hash alike.
        int h2 = 31 * h1 + (vehicleNumber == null ? 0 : vehicleNumber.hashCode());
        int h3 = 31 * h2 + (iconDetails == null ? 0 : iconDetails.hashCode());
        int h4 = 31 * h3 + (dtcFaultCount == null ? 0 : dtcFaultCount.hashCode());
        int h5 = 31 * h4 + (vehicleMovementStatus == null ? 0 : vehicleMovementStatus.hashCode());
        int h6 = 31 * h5 + (location == null ? 0 : location.hashCode());
        return h6;
    }
}
