/*
 * One row of a detail section as Gson reads it: a key, a display label, a value and an optional
 * hyperlink.
 */
package com.ixlevio.vehicle1.deviceHealth.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class SectionFieldData(
    @SerializedName("key") var fieldKey: String? = null,
    @SerializedName("label") var fieldLabel: String? = null,
    @SerializedName("value") var fieldValue: String? = null,
    @SerializedName("hyperlink") var isFieldHyperLinked: Boolean? = null,
    @SerializedName("hyperlink_uri") var fieldHyperLinkUrl: String? = null
)
