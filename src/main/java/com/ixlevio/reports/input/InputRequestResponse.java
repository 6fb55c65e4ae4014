/*
 * Gson model for an input report response, holding the JSON "input_type" string and a "data" array
 * of InputRequestResponseData periods. @Keep stops code shrinking from removing or renaming the
 * class, so the serialized names still bind.
 */
package com.ixlevio.reports.input;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public final class InputRequestResponse {
    @SerializedName("input_type")
    private String type;
    @SerializedName("data")
    private List<InputRequestResponseData> inputRequestResponseDataList;
    public static final int $stable = 8;

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final List<InputRequestResponseData> getInputRequestResponseDataList() {
        return this.inputRequestResponseDataList;
    }

    public final void setInputRequestResponseDataList(List<InputRequestResponseData> inputRequestResponseDataList) {
        this.inputRequestResponseDataList = inputRequestResponseDataList;
    }
}
