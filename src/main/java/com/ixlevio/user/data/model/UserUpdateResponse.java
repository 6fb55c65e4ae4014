package com.ixlevio.user.data.model;

import q6.c_2;

/**
 * Only success starts with a value, FALSE; every other field is null until set, and every setter
 * accepts null.
 */
public final class UserUpdateResponse {
    public static final int $stable = 8;
    @c_2("message")
    private String message;
    @c_2("success")
    private Boolean success = Boolean.FALSE;
    @c_2("id")
    private Integer id;
    @c_2("name")
    private String name;
    @c_2("image_url")
    private String imageUrl;
    @c_2("login_id")
    private String loginId;
    @c_2("contact_number")
    private String contactNumber;
    @c_2("alert_email")
    private String alertEmail;

    public final String getAlertEmail() {
        return this.alertEmail;
    }

    public final String getContactNumber() {
        return this.contactNumber;
    }

    /**
     * Boxed, so an unset id reads as null, not 0.
     */
    public final Integer getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getLoginId() {
        return this.loginId;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * May return null after setSuccess(null); unboxing that into a boolean throws
     * NullPointerException, so compare with Boolean.TRUE.equals.
     */
    public final Boolean getSuccess() {
        return this.success;
    }

    public final void setAlertEmail(String str) {
        this.alertEmail = str;
    }

    public final void setContactNumber(String str) {
        this.contactNumber = str;
    }

    public final void setId(Integer num) {
        this.id = num;
    }

    public final void setImageUrl(String str) {
        this.imageUrl = str;
    }

    public final void setLoginId(String str) {
        this.loginId = str;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setSuccess(Boolean bool) {
        this.success = bool;
    }
}
