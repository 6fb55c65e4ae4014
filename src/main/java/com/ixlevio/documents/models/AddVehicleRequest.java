/*
 * Request body for adding a vehicle, holding a number, a display number and an icon kind, each
 * sent to Gson under its snake_case JSON name.
 */
package com.ixlevio.documents.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AddVehicleRequest implements AddEntityRequestModel {
    public static final int $stable = 0;

    @SerializedName("number")
    private final String number;

    @SerializedName("display_number")
    private final String displayNumber;

    @SerializedName("icon_kind")
    private final String iconKind;

    public AddVehicleRequest() {
        // A mask of 7 sets bits 1, 2 and 4, so all three fields start out null.
        this(null, null, null, 7, null);
    }

    public final String getDisplayNumber() {
        return this.displayNumber;
    }

    public final String getIconKind() {
        return this.iconKind;
    }

    public final String getNumber() {
        return this.number;
    }

    public AddVehicleRequest(String number, String displayNumber, String iconKind) {
        this.number = number;
        this.displayNumber = displayNumber;
        this.iconKind = iconKind;
    }

    // Each set bit of mask replaces the matching argument with its default (null)
    public AddVehicleRequest(String number, String displayNumber, String iconKind, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : number, (mask & 2) != 0 ? null : displayNumber, (mask & 4) != 0 ? null : iconKind);
    }
}
