/*
 * Mutable holder for a tab's display settings that can be passed between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order. CREATOR rebuilds an instance
 * through the protected Parcel constructor, which reads the values back in that same order. The
 * public no-argument constructor plus the setters cover building an instance in code.
 */
package com.ixlevio.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionableTab implements Parcelable {
    /**
     * The Android framework calls this to rebuild instances from a Parcel. newArray returns an
     * array of the requested size in which every slot is null.
     */
    public static final Parcelable.Creator<ActionableTab> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public ActionableTab createFromParcel(Parcel source) {
            return new ActionableTab(source);
        }

        @Override // android.os.Parcelable.Creator
        public ActionableTab[] newArray(int size) {
            return new ActionableTab[size];
        }
    };
    private int color;
    private int id;
    private int leftDrawable;
    private String name;
    private boolean rightDivider;
    private int size;
    private String subTitle;
    private byte type;

    @Override // android.os.Parcelable
    public int describeContents() {
        // Only strings, ints and bytes are written, with no file descriptors, so no content flags
        // are reported.
        return 0;
    }

    public int getColor() {
        return this.color;
    }

    public int getId() {
        return this.id;
    }

    public int getLeftDrawable() {
        return this.leftDrawable;
    }

    public String getName() {
        return this.name;
    }

    public int getSize() {
        return this.size;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public byte getType() {
        return this.type;
    }

    public boolean isRightDivider() {
        return this.rightDivider;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeftDrawable(int leftDrawable) {
        this.leftDrawable = leftDrawable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRightDivider(boolean rightDivider) {
        this.rightDivider = rightDivider;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setType(byte type) {
        this.type = type;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel format. The Parcel constructor reads the same eight values
        // in the same order, so adding, removing or reordering a field means changing both
        // methods. Otherwise values land in the wrong fields.
        dest.writeString(this.name);
        dest.writeInt(this.id);
        dest.writeByte(this.type);
        // The flag is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.rightDivider ? (byte) 1 : 0);
        dest.writeInt(this.size);
        dest.writeInt(this.color);
        dest.writeString(this.subTitle);
        dest.writeInt(this.leftDrawable);
    }

    protected ActionableTab(Parcel in) {
        this.name = in.readString();
        this.id = in.readInt();
        this.type = in.readByte();
        this.rightDivider = in.readByte() != 0;
        this.size = in.readInt();
        this.color = in.readInt();
        this.subTitle = in.readString();
        this.leftDrawable = in.readInt();
    }

    /**
     * Leaves every field at its default: null strings, zero numbers and false for the divider
     * flag.
     */
    public ActionableTab() {
    }
}
