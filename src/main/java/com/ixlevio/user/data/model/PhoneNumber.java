package com.ixlevio.user.data.model;

import kotlin.jvm.internal.Intrinsics;

import q6.c_2;

/**
 * id starts at 0 and otpVerified at false until they are set. number starts empty and never holds
 * null.
 */
public final class PhoneNumber {
    public static final int $stable = 8;
    @c_2("id")
    private long id;
    @c_2("number")
    private String number = "";
    @c_2("otp_verified")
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
        // A null value throws NullPointerException here, which keeps getNumber non-null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.number = str;
    }

    public final void setOtpVerified(boolean otpVerified) {
        this.otpVerified = otpVerified;
    }
}
