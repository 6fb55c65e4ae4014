/*
 * Holds one block of performance data, read by Gson and passed between Android components as a
 * Parcelable. It carries the block's type, title, unit, expand flag, chosen timeframe and latest
 * end time, plus the selectable timeframes and the per-truck mileage rows. writeToParcel and the
 * Parcel constructor must walk the fields in the same order, and the nested AllTimeframe and
 * TruckMileage items are handled by their own CREATORs. equals and hashCode cover all eight
 * fields, so two models are equal only when both lists match element by element.
 */
package app.performance.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PerformanceAssetModel implements Parcelable {
    @SerializedName("all_timeframes")
    private List<AllTimeframe> allTimeframes;
    @SerializedName("data")
    private List<TruckMileage> data;
    @SerializedName("expand")
    private Boolean expand;
    @SerializedName("max_end_time")
    private Long maxEndTime;

    @SerializedName("timeframe")
    private String timeframe;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private Integer type;

    @SerializedName("unit")
    private String unit;
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public static final Parcelable.Creator<PerformanceAssetModel> CREATOR = new Creator();

    /**
     * Each mask bit from 1 up to 128 nulls the matching argument in order (1 for num, 128 for
     * list2); 255 nulls all eight, which is what the Parcel constructor passes.
     */
    public PerformanceAssetModel(Integer num, String str, String str2, Boolean bool, String str3, Long l10, List list, List list2, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : num, (mask & 2) != 0 ? null : str, (mask & 4) != 0 ? null : str2, (mask & 8) != 0 ? null : bool, (mask & 16) != 0 ? null : str3, (mask & 32) != 0 ? null : l10, (mask & 64) != 0 ? null : list, (mask & 128) != 0 ? null : list2);
    }

    public final List<AllTimeframe> getAllTimeframes() {
        return this.allTimeframes;
    }

    public final List<TruckMileage> getData() {
        return this.data;
    }

    public final Boolean getExpand() {
        return this.expand;
    }

    public final String getTimeframe() {
        return this.timeframe;
    }

    public final int describeContents() {
        return 0;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Folds the eight fields with the factor 31 in constructor order, counting null as 0. With
     * type 1 and everything else null, this is 31^7 = 27512614111, which wraps in int arithmetic
     * to 1742810335.
     */
    public int hashCode() {
        Integer num = this.type;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.title;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.unit;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Boolean bool = this.expand;
        int hashCode4 = (hashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str3 = this.timeframe;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Long l10 = this.maxEndTime;
        int hashCode6 = (hashCode5 + (l10 == null ? 0 : l10.hashCode())) * 31;
        List<AllTimeframe> list = this.allTimeframes;
        int hashCode7 = (hashCode6 + (list == null ? 0 : list.hashCode())) * 31;
        List<TruckMileage> list2 = this.data;
        return hashCode7 + (list2 != null ? list2.hashCode() : 0);
    }

    public String toString() {
        Integer num = this.type;
        String str = this.title;
        String str2 = this.unit;
        Boolean bool = this.expand;
        String str3 = this.timeframe;
        Long l10 = this.maxEndTime;
        List<AllTimeframe> list = this.allTimeframes;
        List<TruckMileage> list2 = this.data;
        return "PerformanceAssetModel(type=" + num + ", title=" + str + ", unit=" + str2 + ", expand=" + bool + ", timeframe=" + str3 + ", maxEndTime=" + l10 + ", allTimeframes=" + list + ", data=" + list2 + ")";
    }

    public final Integer getType() {
        return this.type;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: a flag and int for type, then title and unit, one byte for expand, timeframe, a
        // flag and long for maxEndTime, and finally the two typed lists. A 0 flag stands for null;
        // after a 1, exactly one int follows.
        if (this.type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            Integer num = this.type;
            if (num != null) {
                dest.writeInt(num.intValue());
            }
        }
        dest.writeString(this.title);
        dest.writeString(this.unit);
        Boolean bool = this.expand;
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (bool != null ? bool.booleanValue() ? 1 : 2 : 0));
        dest.writeString(this.timeframe);
        if (this.maxEndTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            Long l10 = this.maxEndTime;
            if (l10 != null) {
                dest.writeLong(l10.longValue());
            }
        }
        // writeTypedList lets each AllTimeframe write itself, which drops its timeStamps. A model
        // rebuilt from the Parcel may therefore no longer equal the original.
        dest.writeTypedList(this.allTimeframes);
        dest.writeTypedList(this.data);
    }

    public static final class Creator implements Parcelable.Creator<PerformanceAssetModel> {
        @Override // android.os.Parcelable.Creator
        public final PerformanceAssetModel createFromParcel(Parcel parcel) {
            return new PerformanceAssetModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final PerformanceAssetModel[] newArray(int size) {
            return new PerformanceAssetModel[size];
        }
    }

    /**
     * The argument order differs from the field declaration order: type comes first and data last.
     */
    public PerformanceAssetModel(Integer num, String str, String str2, Boolean bool, String str3, Long l10, List<AllTimeframe> list, List<TruckMileage> list2) {
        this.type = num;
        this.title = str;
        this.unit = str2;
        this.expand = bool;
        this.timeframe = str3;
        this.maxEndTime = l10;
        this.allTimeframes = list;
        this.data = list2;
    }

    public PerformanceAssetModel(Parcel parcel) {
        this(null, null, null, null, null, null, null, null, 255, null);
        Boolean bool;
        // Each read mirrors a write one for one; reading a field out of order shifts every later
        // read.
        this.type = parcel.readByte() == 0 ? null : Integer.valueOf(parcel.readInt());
        this.title = parcel.readString();
        this.unit = parcel.readString();
        byte readByte = parcel.readByte();
        // Any non-zero byte other than 1 reads as false, so 2 gives false and 0 gives null.
        if (readByte != 0) {
            bool = Boolean.valueOf(readByte == 1);
        } else {
            bool = null;
        }
        this.expand = bool;
        this.timeframe = parcel.readString();
        this.maxEndTime = parcel.readByte() == 0 ? null : Long.valueOf(parcel.readLong());
        // createTypedArrayList returns null when a null list was written, so a null list stays
        // null instead of becoming empty.
        this.allTimeframes = parcel.createTypedArrayList(AllTimeframe.CREATOR);
        this.data = parcel.createTypedArrayList(TruckMileage.CREATOR);
    }

    /**
     * Compares the fields in the same order that hashCode folds them; Intrinsics.areEqual counts
     * two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PerformanceAssetModel)) {
            return false;
        }
        PerformanceAssetModel performanceAssetModel = (PerformanceAssetModel) obj;
        if (!Intrinsics.areEqual(this.type, performanceAssetModel.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, performanceAssetModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, performanceAssetModel.unit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expand, performanceAssetModel.expand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeframe, performanceAssetModel.timeframe)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxEndTime, performanceAssetModel.maxEndTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allTimeframes, performanceAssetModel.allTimeframes)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, performanceAssetModel.data);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
