package com.ixlevio.user.data.model;

import q6.c_2;

/**
 * id, message and number start non-null, but their setters accept null, so reads must allow for
 * null. success starts false.
 */
public final class AddNumberResponse {
    public static final int $stable = 8;
    @c_2("phone_id")
    private Long id = 0L;
    @c_2("message")
    private String message = "";
    @c_2("number")
    private String number = "";
    @c_2("success")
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
