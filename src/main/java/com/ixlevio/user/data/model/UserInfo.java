package com.ixlevio.user.data.model;

import q6.c_2;

/**
 * All three fields are null until set, and their setters accept null.
 */
public final class UserInfo {
    public static final int $stable = 8;
    @c_2("contact_number")
    private String contactNumber;
    @c_2("country_code")
    private String countryCode;
    @c_2("email")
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
