package com.ixlevio.vehicle1.deviceHealth.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Nothing here ties fieldHyperLinkUrl to isFieldHyperLinked; either may be null independently.
 */
@Keep
data class SectionFieldData(
    @c_2("key") var fieldKey: String? = null,
    @c_2("label") var fieldLabel: String? = null,
    @c_2("value") var fieldValue: String? = null,
    @c_2("hyperlink") var isFieldHyperLinked: Boolean? = null,
    @c_2("hyperlink_uri") var fieldHyperLinkUrl: String? = null
)
