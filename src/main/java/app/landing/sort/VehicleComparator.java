/*
 * Orders vehicle rows by the runtime class of the SafeListSorter given at construction.
 * AscendingNumberSorter compares vehicle numbers after ViewUtilsKt.toLowerCaseLocalized, and
 * DescendingNumberSorter compares them in reverse. MovementStatusSorter ranks vehicles by a fixed
 * table of movement-status codes. Each branch returns only when both sides have the data it needs;
 * otherwise control falls through to the next check and finally to 0, so a missing number or
 * status makes two vehicles equal. compare only delegates to compareVehicles.
 */
package app.landing.sort;

import app.base.SafeListSorter;

import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;
import com.ixlevio.landing.vehiclefragment.model.VehicleMovementStatus;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import sorters.AscendingNumberSorter;
import sorters.DescendingNumberSorter;
import sorters.MovementStatusSorter;

public final class VehicleComparator implements Comparator<VehicleDataModel> {

    private final SafeListSorter sorterType;

    // Sort priority of each movement status; a higher value comes first.
    private final Map<Integer, Integer> statusPriority;

    public VehicleComparator(SafeListSorter mSorterType) {
        Intrinsics.checkNotNullParameter(mSorterType, "mSorterType");
        this.sorterType = mSorterType;
        HashMap hashMap = new HashMap();
        this.statusPriority = hashMap;
        // A code absent from this table gives a null lookup, so that vehicle compares equal to any
        // other under status sorting.
        hashMap.put(10, 7);
        this.statusPriority.put(1, 6);
        this.statusPriority.put(3, 5);
        this.statusPriority.put(11, 4);
        this.statusPriority.put(6, 3);
        this.statusPriority.put(-2, 2);
        this.statusPriority.put(0, 1);
    }

    /**
     * Checks run in a fixed order: ascending, then descending, then status. A number branch that
     * finds a null number does not return, and control moves on to the later checks.
     */
    public int compareVehicles(VehicleDataModel vehicleDataModel, VehicleDataModel vehicleDataModel2) {
        String vehicleNumber;
        String lowerCaseLocalized;
        String vehicleNumber2;
        String lowerCaseLocalized2;
        String vehicleNumber3;
        String lowerCaseLocalized3;
        String vehicleNumber4;
        String lowerCaseLocalized4;
        if (this.sorterType instanceof AscendingNumberSorter) {
            if (vehicleDataModel != null && (vehicleNumber3 = vehicleDataModel.getVehicleNumber()) != null) {
                lowerCaseLocalized3 = ViewUtilsKt.toLowerCaseLocalized(vehicleNumber3);
            } else {
                lowerCaseLocalized3 = null;
            }
            if (vehicleDataModel2 != null && (vehicleNumber4 = vehicleDataModel2.getVehicleNumber()) != null) {
                lowerCaseLocalized4 = ViewUtilsKt.toLowerCaseLocalized(vehicleNumber4);
            } else {
                lowerCaseLocalized4 = null;
            }
            if (lowerCaseLocalized3 != null && lowerCaseLocalized4 != null) {
                // String.compareTo compares character by character, so "ab10" sorts before "ab9".
                return lowerCaseLocalized3.compareTo(lowerCaseLocalized4);
            }
        }
        if (this.sorterType instanceof DescendingNumberSorter) {
            if (vehicleDataModel != null && (vehicleNumber = vehicleDataModel.getVehicleNumber()) != null) {
                lowerCaseLocalized = ViewUtilsKt.toLowerCaseLocalized(vehicleNumber);
            } else {
                lowerCaseLocalized = null;
            }
            if (vehicleDataModel2 != null && (vehicleNumber2 = vehicleDataModel2.getVehicleNumber()) != null) {
                lowerCaseLocalized2 = ViewUtilsKt.toLowerCaseLocalized(vehicleNumber2);
            } else {
                lowerCaseLocalized2 = null;
            }
            if (lowerCaseLocalized != null && lowerCaseLocalized2 != null) {
                // The operands are swapped compared with the ascending branch, which reverses the
                // order.
                return lowerCaseLocalized2.compareTo(lowerCaseLocalized);
            }
        }
        if (vehicleDataModel != null && vehicleDataModel2 != null && (this.sorterType instanceof MovementStatusSorter) && vehicleDataModel2.getVehicleMovementStatus() != null) {
            VehicleMovementStatus vehicleMovementStatus = vehicleDataModel2.getVehicleMovementStatus();
            if ((vehicleMovementStatus != null ? vehicleMovementStatus.getMovementStatus() : null) != null
                    && vehicleDataModel.getVehicleMovementStatus() != null) {
                VehicleMovementStatus vehicleMovementStatus2 = vehicleDataModel.getVehicleMovementStatus();
                if ((vehicleMovementStatus2 != null ? vehicleMovementStatus2.getMovementStatus() : null) != null) {
                    Map<Integer, Integer> map = this.statusPriority;
                    VehicleMovementStatus vehicleMovementStatus3 = vehicleDataModel2.getVehicleMovementStatus();
                    Integer num = map.get(vehicleMovementStatus3 != null ? vehicleMovementStatus3.getMovementStatus() : null);
                    Map<Integer, Integer> map2 = this.statusPriority;
                    VehicleMovementStatus vehicleMovementStatus4 = vehicleDataModel.getVehicleMovementStatus();
                    Integer num2 = map2.get(vehicleMovementStatus4 != null ? vehicleMovementStatus4.getMovementStatus() : null);
                    if (num != null && num2 != null) {
                        // Example: a first vehicle with status 10 (priority 7) and a second with
                        // status 0 (priority 1) give 1 - 7 = -6, so the first sorts ahead;
                        // swapping them gives 6. Priorities lie in 1 to 7, so the subtraction
                        // cannot overflow.
                        return num.intValue() - num2.intValue();
                    }
                }
            }
        }
        return 0;
    }

    @Override // java.util.Comparator
    public int compare(VehicleDataModel vehicleDataModel, VehicleDataModel vehicleDataModel2) {
        return compareVehicles(vehicleDataModel, vehicleDataModel2);
    }
}
