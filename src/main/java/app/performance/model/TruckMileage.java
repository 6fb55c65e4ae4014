/*
 * Holds one truck's mileage figures, filled by Gson and passed between Android components as a
 * Parcelable. Each nullable number is parcelled as a presence byte (1 for present, 0 for null),
 * followed by the value only when present. The Parcel constructor reads the fields back in the
 * same order: truckId, mileageWithUnit, idling, average.
 */
package app.performance.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.user.data.model.UnitModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TruckMileage implements Parcelable {

    @SerializedName("average")
    private Double average;

    @SerializedName("idling")
    private Double idling;
    @SerializedName("mileage_with_unit")
    private UnitModel mileageWithUnit;

    @SerializedName("truck_id")
    private Long truckId;
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public static final Parcelable.Creator<TruckMileage> CREATOR = new Creator();

    /**
     * Bits 1, 2, 4 and 8 of mask null out l10, unitModel, d10 and d11 in turn, so 15 nulls all
     * four.
     */
    public TruckMileage(Long l10, UnitModel unitModel, Double d10, Double d11, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : l10, (mask & 2) != 0 ? null : unitModel, (mask & 4) != 0 ? null : d10, (mask & 8) != 0 ? null : d11);
    }

    public final UnitModel getMileageWithUnit() {
        return this.mileageWithUnit;
    }

    public final Long getTruckId() {
        return this.truckId;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Writes in constructor order, not declaration order. Any change here must be mirrored in the
     * Parcel constructor, or every later field is read from the wrong place.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        Long l10 = this.truckId;
        if (l10 != null) {
            parcel.writeByte((byte) 1);
            parcel.writeLong(l10.longValue());
        } else {
            parcel.writeByte((byte) 0);
        }
        // Hands the UnitModel to its own Parcelable form. writeParcelable also accepts null, and
        // the value is read back with UnitModel's class loader.
        parcel.writeParcelable(this.mileageWithUnit, flags);
        Double d10 = this.idling;
        if (d10 != null) {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(d10.doubleValue());
        } else {
            parcel.writeByte((byte) 0);
        }
        Double d11 = this.average;
        if (d11 != null) {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(d11.doubleValue());
            // Returning here means the trailing 0 byte is written only for a null average. A
            // present average is the flag 1 followed by eight bytes of double.
            return;
        }
        parcel.writeByte((byte) 0);
    }

    public static final class Creator implements Parcelable.Creator<TruckMileage> {
        @Override // android.os.Parcelable.Creator
        public final TruckMileage createFromParcel(Parcel parcel) {
            return new TruckMileage(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final TruckMileage[] newArray(int size) {
            return new TruckMileage[size];
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * d10 is stored as idling and d11 as average.
     */
    public TruckMileage(Long l10, UnitModel unitModel, Double d10, Double d11) {
        this.truckId = l10;
        this.mileageWithUnit = unitModel;
        this.idling = d10;
        this.average = d11;
    }

    public TruckMileage(Parcel parcel) {
        this(null, null, null, null, 15, null);
        this.truckId = parcel.readByte() == 0 ? null : Long.valueOf(parcel.readLong());
        this.mileageWithUnit = (UnitModel) parcel.readParcelable(UnitModel.class.getClassLoader());
        this.idling = parcel.readByte() == 0 ? null : Double.valueOf(parcel.readDouble());
        // The test is written the other way round from the lines above but gives the same mapping:
        // a non-zero flag means a double follows.
        this.average = parcel.readByte() != 0 ? Double.valueOf(parcel.readDouble()) : null;
    }
}
