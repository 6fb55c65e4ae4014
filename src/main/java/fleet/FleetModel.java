/*
 * Immutable pair of fleet type and size, mapped by Gson to the fleet_type and fleet_size keys,
 * with equality based on both values.
 */
package fleet;

import com.google.gson.annotations.SerializedName;

public final class FleetModel {

    @SerializedName("fleet_size")
    private final int fleetSize;

    @SerializedName("fleet_type")
    private final int fleetType;

    public FleetModel(int fleetType, int fleetSize) {
        this.fleetType = fleetType;
        this.fleetSize = fleetSize;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FleetModel)) {
            return false;
        }

        FleetModel fleetModel = (FleetModel) obj;
        if (this.fleetType != fleetModel.fleetType) {
            return false;
        }

        return this.fleetSize == fleetModel.fleetSize;
    }

    public int hashCode() {
        // Computes 31 * type + size; for type 2 and size 5 this gives 67, and equal models always
        // give equal hashes.
        return (this.fleetType * 31) + this.fleetSize;
    }

    public String toString() {
        return "FleetModel(fleetType=" + this.fleetType + ", fleetSize=" + this.fleetSize + ")";
    }
}
