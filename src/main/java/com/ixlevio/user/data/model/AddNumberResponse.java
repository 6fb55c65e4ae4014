/*
 * Gson model of the reply to adding a phone number. The JSON key "phone_id" maps to id; message,
 * number and success map one to one. Keys missing from the JSON keep the field defaults of 0, "",
 * "" and false, but an explicit JSON null sets the boxed and String fields to null.
 */
package com.ixlevio.user.data.model;

import com.google.gson.annotations.SerializedName;

public final class AddNumberResponse {
    public static final int $stable = 8;
    @SerializedName("phone_id")
    private Long id = 0L;
    @SerializedName("message")
    private String message = "";
    @SerializedName("number")
    private String number = "";
    @SerializedName("success")
    private boolean success;

    public final Long getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getNumber() {
        return this.number;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    /**
     * Accepts null, so getId may return null.
     */
    public final void setId(Long id) {
        this.id = id;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setNumber(String str) {
        this.number = str;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
