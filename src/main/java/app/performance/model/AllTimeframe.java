/*
 * Holds one selectable timeframe, with an id and a display value, read by Gson and passed between
 * Android components as a Parcelable. Only id and value travel through a Parcel. timeStamps still
 * takes part in equals and hashCode, so a copy rebuilt by Creator equals its source only when the
 * source's timeStamps was null.
 */
package app.performance.model;

import app.callback.AlertSourceFilter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AllTimeframe implements Parcelable {

    @SerializedName("id")
    private String id;

    /**
     * Has no SerializedName, so Gson matches it by its field name. It lives only in memory and is
     * never parcelled.
     */
    private AlertSourceFilter timeStamps;

    @SerializedName("value")
    private String value;
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public static final Parcelable.Creator<AllTimeframe> CREATOR = new Creator();

    /**
     * Default-argument constructor: each set bit of mask replaces one argument with null, bit 1
     * for str, 2 for str2 and 4 for alertSourceFilter; mask 7 nulls all three.
     */
    public AllTimeframe(String str, String str2, AlertSourceFilter alertSourceFilter, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : str, (mask & 2) != 0 ? null : str2, (mask & 4) != 0 ? null : alertSourceFilter);
    }

    public final String getId() {
        return this.id;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Combines the three fields with the factor 31, counting null as 0. For id "a" with the other
     * fields null, the result is 97 * 31 * 31 = 93217.
     */
    public int hashCode() {
        String str = this.id;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.value;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        AlertSourceFilter alertSourceFilter = this.timeStamps;
        return hashCode2 + (alertSourceFilter != null ? alertSourceFilter.hashCode() : 0);
    }

    public String toString() {
        return "AllTimeframe(id=" + this.id + ", value=" + this.value + ", timeStamps=" + this.timeStamps + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public AllTimeframe(String str, String str2, AlertSourceFilter alertSourceFilter) {
        this.id = str;
        this.value = str2;
        this.timeStamps = alertSourceFilter;
    }

    public final int describeContents() {
        return 0;
    }

    // timeStamps is not parcelled
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes id then value, and that order must match the reads in the Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.value);
    }

    public AllTimeframe(Parcel parcel) {
        // Starts with every field null, then reads id and value in write order, so timeStamps
        // stays null.
        this(null, null, null, 7, null);
        this.id = parcel.readString();
        this.value = parcel.readString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllTimeframe)) {
            return false;
        }
        AllTimeframe allTimeframe = (AllTimeframe) obj;
        if (!Intrinsics.areEqual(this.id, allTimeframe.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, allTimeframe.value)) {
            return false;
        }
        return Intrinsics.areEqual(this.timeStamps, allTimeframe.timeStamps);
    }

    public static final class Creator implements Parcelable.Creator<AllTimeframe> {
        @Override // android.os.Parcelable.Creator
        public final AllTimeframe createFromParcel(Parcel parcel) {
            return new AllTimeframe(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final AllTimeframe[] newArray(int size) {
            return new AllTimeframe[size];
        }
    }
}
