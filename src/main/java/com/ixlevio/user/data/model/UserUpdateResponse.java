/*
 * Gson model of the reply to a profile update. It has a message and a success flag plus the
 * updated user fields, under the same keys UserDataResponse uses for id, name, image_url,
 * login_id, contact_number and alert_email. success defaults to FALSE, and the other fields stay
 * null unless the JSON supplies them, so partial replies leave gaps callers must handle.
 */
package com.ixlevio.user.data.model;

import com.google.gson.annotations.SerializedName;

public final class UserUpdateResponse {
    public static final int $stable = 8;
    @SerializedName("message")
    private String message;
    @SerializedName("success")
    private Boolean success = Boolean.FALSE;
    /**
     * Boxed, so it stays null when the reply carries no "id".
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("login_id")
    private String loginId;
    @SerializedName("contact_number")
    private String contactNumber;
    @SerializedName("alert_email")
    private String alertEmail;

    public final String getAlertEmail() {
        return this.alertEmail;
    }

    public final String getContactNumber() {
        return this.contactNumber;
    }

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
     * Can return null after a JSON null or setSuccess(null), so unboxing it needs a null check.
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

    /**
     * Accepts null, which replaces the FALSE default.
     */
    public final void setSuccess(Boolean bool) {
        this.success = bool;
    }
}
