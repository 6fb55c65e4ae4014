/*
 * Holds one notification setting (id, kind, key, value, a destroy flag and an optional sound flag)
 * that Gson maps through the @SerializedName keys and Android passes around as a Parcelable.
 * writeToParcel and the Parcel constructor share one field order, and CREATOR rebuilds instances
 * through that constructor. equals, hashCode and toString cover all six fields; only destroy and
 * soundOn have setters.
 */
package app.notifications2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public final class Notification2 implements Parcelable {
    /**
     * Android's Parcelable contract needs a public static CREATOR; the null argument selects the
     * marker constructor.
     */
    public static final Creator CREATOR = new Creator(null);
    public static final int VERSION = 8;

    /**
     * Gson matches JSON keys by these annotation values, not by the Java field names, so renaming
     * a field keeps the key and editing a value changes it.
     */
    @SerializedName(value = "id")
    private Integer id;
    @SerializedName(value = "kind")
    private Integer kind;
    @SerializedName(value = "key")
    private String key;
    @SerializedName(value = "value")
    private String value;
    @SerializedName(value = "destroy")
    private boolean destroy;
    @SerializedName(value = "sound_on")
    private Boolean soundOn;

    public final Integer getKind() {
        return kind;
    }

    public final void setDestroy(boolean destroy) {
        this.destroy = destroy;
    }

    /**
     * Every argument except destroy may be null, and none is checked.
     */
    public Notification2(final Integer id, final Integer kind, final String key, final String value, final boolean destroy, final Boolean soundOn) {
        super();
        this.id = id;
        this.kind = kind;
        this.key = key;
        this.value = value;
        this.destroy = destroy;
        this.soundOn = soundOn;
    }

    public final Boolean getSoundOn() {
        return soundOn;
    }

    public final void setSoundOn(Boolean soundOn) {
        this.soundOn = soundOn;
    }

    public final boolean isDestroy() {
        return this.destroy;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Fields are compared in declaration order with null-aware equality; the primitive destroy is
     * compared directly.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Notification2)) {
            return false;
        } else {
            Notification2 that = (Notification2)other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.kind, that.kind)) {
                return false;
            } else if (!Intrinsics.areEqual(this.key, that.key)) {
                return false;
            } else if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            } else if (this.destroy != that.destroy) {
                return false;
            } else {
                return Intrinsics.areEqual(this.soundOn, that.soundOn);
            }
        }
    }

    @Override
    public int hashCode() {
        Integer number = this.id;
        // Each step adds the next field's hash (0 for null) and multiplies by 31; with every field
        // null and destroy false only Boolean.hashCode(false) = 1237 survives, times 31 gives
        // 38347.
        int result = (number == null ? 0 : number.hashCode()) * 31;
        number = this.kind;
        result = (result + (number == null ? 0 : number.hashCode())) * 31;
        String text = this.key;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.value;
        result = ((result + (text == null ? 0 : text.hashCode())) * 31 + Boolean.hashCode(this.destroy)) * 31;
        Boolean sound = this.soundOn;
        return result + (sound == null ? 0 : sound.hashCode());
    }

    @Override
    public String toString() {
        Integer id = this.id;
        Integer kind = this.kind;
        String key = this.key;
        String value = this.value;
        boolean destroy = this.destroy;
        Boolean soundOn = this.soundOn;
        // The text says Notification and labels soundOn as enableWebNotificationSound, so log
        // output does not match the class or field names.
        return "Notification(id=" + id + ", kind=" + kind + ", key=" + key + ", value=" + value + ", destroy=" + destroy + ", enableWebNotificationSound=" + soundOn + ')';
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Notification2 createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null parcel fails this check before anything is read.
            return new Notification2(parcel);
        }

        @Override
        public Notification2[] newArray(int size) {
            return new Notification2[size];
        }

        private Creator() {
        }

        /**
         * Builds the same Creator as the private constructor; the DefaultConstructorMarker argument is ignored.
         */
        public Creator(DefaultConstructorMarker marker) {
            this();
        }
    }

    public Notification2(final Parcel parcel) {
        // Reads follow writeToParcel's order exactly: id, kind, key, value, the destroy byte where
        // any non-zero value is true, then soundOn; changing the order on one side only assigns
        // values to the wrong fields.
        this(readInteger(parcel), readInteger(parcel), parcel.readString(), parcel.readString(), parcel.readByte() != 0, readBoolean(parcel));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeValue(this.id);
        parcel.writeValue(this.kind);
        parcel.writeString(this.key);
        parcel.writeString(this.value);
        parcel.writeByte(this.destroy ? (byte)1 : (byte)0);
        // writeValue writes a type tag, so a null soundOn comes back as null rather than false.
        parcel.writeValue(this.soundOn);
    }

    // Bits set in mask select the default value for the matching parameter.
    public Notification2(Integer id, Integer kind, String key, String value, boolean destroy, Boolean soundOn, int mask, DefaultConstructorMarker marker) {
        // Example: mask 48 (16 | 32) forces destroy to false and soundOn to null and keeps the
        // other four arguments.
        this((mask & 1) != 0 ? (Integer)null : id, (mask & 2) != 0 ? (Integer)null : kind, (mask & 4) != 0 ? (String)null : key, (mask & 8) != 0 ? (String)null : value, (mask & 16) != 0 ? false : destroy, (mask & 32) != 0 ? (Boolean)null : soundOn);
    }

    // Reads a value written by writeValue, null when it is not an Integer.
    private static final Integer readInteger(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Integer.TYPE is int.class, whose class loader is the bootstrap loader, reported as null.
        Object read = parcel.readValue(Integer.TYPE.getClassLoader());
        return read instanceof Integer ? (Integer)read : null;
    }

    // Reads a value written by writeValue, null when it is not a Boolean.
    private static final Boolean readBoolean(Parcel parcel) {
        Object read = parcel.readValue(Boolean.TYPE.getClassLoader());
        return read instanceof Boolean ? (Boolean)read : null;
    }

}
