/*
 * Gson model with a user's contact number, country code and email, each mapped from its same-named
 * snake_case key. All three fields start as null and stay null when their keys are missing from
 * the JSON.
 */
package com.ixlevio.user.data.model;

import com.google.gson.annotations.SerializedName;

public final class UserInfo {
    public static final int $stable = 8;
    @SerializedName("contact_number")
    private String contactNumber;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("email")
    private String email;

    public final String getContactNumber() {
        return this.contactNumber;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getEmail() {
        return this.email;
    }

    /**
     * No check is made; null and empty strings are stored as given.
     */
    public final void setContactNumber(String str) {
        this.contactNumber = str;
    }

    public final void setCountryCode(String str) {
        this.countryCode = str;
    }

    public final void setEmail(String str) {
        this.email = str;
    }
}
