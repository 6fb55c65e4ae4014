/*
 * Gson model of a reset reply; success starts as FALSE but can become null from JSON or the
 * setter.
 */
package com.ixlevio.user.data.model;

import com.google.gson.annotations.SerializedName;

public final class ResetResponse {
    public static final int $stable = 8;
    @SerializedName("success")
    private Boolean success = Boolean.FALSE;

    /**
     * Callers that unbox the result must handle null.
     */
    public final Boolean getSuccess() {
        return this.success;
    }

    public final void setSuccess(Boolean bool) {
        this.success = bool;
    }
}
