package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A vehicle type as the fleet-info onboarding shows it: its name, icon, type number and colours.
 * The type grid hands it to the fleet-size step as a Parcelable argument.
 */
public class VehicleModel implements Parcelable {
    private final String name;
    private final int iconRes;
    private final int id;
    private final int colorRes;
    private final int secondaryColorRes;

    public VehicleModel(String name, int iconRes, int id, int colorRes, int secondaryColorRes) {
        this.name = name;
        this.iconRes = iconRes;
        this.id = id;
        this.colorRes = colorRes;
        this.secondaryColorRes = secondaryColorRes;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    /** The card's picture: the type's icon. */
    public int getImageRes() {
        return iconRes;
    }

    public Integer getColorRes() {
        return colorRes;
    }

    /** The name shared by the card's picture and the badge of the next step. */
    public String getTransitionName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeInt(iconRes);
        out.writeInt(id);
        out.writeInt(colorRes);
        out.writeInt(secondaryColorRes);
    }

    public static final Creator<VehicleModel> CREATOR = new Creator<VehicleModel>() {
        @Override
        public VehicleModel createFromParcel(Parcel in) {
            return new VehicleModel(in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public VehicleModel[] newArray(int size) {
            return new VehicleModel[size];
        }
    };
}
