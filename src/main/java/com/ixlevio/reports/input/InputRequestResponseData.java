/*
 * Holds one period of an input report as Gson reads it: start_time and end_time as boxed Longs.
 * type is transient, so Gson neither reads nor writes it, and code must set it after parsing.
 */
package com.ixlevio.reports.input;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class InputRequestResponseData {
    @SerializedName("start_time")
    private Long startTime = 0L;
    @SerializedName("end_time")
    private Long endTime = 0L;
    private transient String type;

    public final Long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public final Long getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public static final int $stable = 8;
}
