/*
 * Gson-mapped reply to an OTP sign-in request. It carries a message, the phone number and its id,
 * a last-updated timestamp, flags for success and for whether this was a sign-up, and the user's
 * data when present. Boxed fields are null when their key is missing, while the two boolean flags
 * fall back to false.
 */
package com.ixlevio.user.login.model;

import com.ixlevio.user.data.model.UserDataResponse;

import com.google.gson.annotations.SerializedName;

public final class SignInOtpResponse {
    public static final int $stable = 8;
    @SerializedName("last_updated_at")
    private Long lastUpdatedAt;
    @SerializedName("message")
    private String message;
    @SerializedName("number")
    private String number;
    /**
     * Boxed like lastUpdatedAt, so a missing "phone_id" gives null.
     */
    @SerializedName("phone_id")
    private Long phoneId;
    /**
     * Primitive boolean: a missing "is_signup" key leaves it false, the same value as an explicit
     * false.
     */
    @SerializedName("is_signup")
    private boolean isSignUp;
    /**
     * Read from the JSON key "success"; like isSignUp, it stays false when the key is absent.
     */
    @SerializedName("success")
    private boolean isSuccess;
    /**
     * Nested user object, null when the reply has no "user" key.
     */
    @SerializedName("user")
    private UserDataResponse userDataResponse;

    public final Long getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public final String getMessage() {
        return message;
    }

    public final String getNumber() {
        return number;
    }

    public final Long getPhoneId() {
        return phoneId;
    }

    public final UserDataResponse getUserDataResponse() {
        return userDataResponse;
    }

    public final boolean isSignUp() {
        return isSignUp;
    }

    public final boolean isSuccess() {
        return isSuccess;
    }

    public final void setLastUpdatedAt(Long lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setPhoneId(Long phoneId) {
        this.phoneId = phoneId;
    }

    public final void setSignUp(boolean isSignUp) {
        this.isSignUp = isSignUp;
    }

    public final void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public final void setUserDataResponse(UserDataResponse userDataResponse) {
        this.userDataResponse = userDataResponse;
    }
}
