/*
 * Gson model of a stored phone number with its id, its digits and whether it passed OTP
 * verification.
 */
package com.ixlevio.user.data.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PhoneNumber {
    public static final int $stable = 8;
    @SerializedName("id")
    private long id;
    @SerializedName("number")
    private String number = "";
    /**
     * Defaults to false when the key is missing.
     */
    @SerializedName("otp_verified")
    private boolean otpVerified;

    public final long getId() {
        return this.id;
    }

    public final String getNumber() {
        return this.number;
    }

    public final boolean getOtpVerified() {
        return this.otpVerified;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setNumber(String str) {
        // A null argument throws NullPointerException here; Gson sets the field by reflection and
        // skips this check, so a JSON null can still leave number null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.number = str;
    }

    public final void setOtpVerified(boolean otpVerified) {
        this.otpVerified = otpVerified;
    }
}
