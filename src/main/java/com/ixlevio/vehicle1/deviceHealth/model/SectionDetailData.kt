/*
 * A named group of label and value fields in the vehicle and device detail reply.
 */
package com.ixlevio.vehicle1.deviceHealth.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class SectionDetailData(
    @SerializedName("name") var sectionName: String? = null,
    @SerializedName("fields") var sectionFieldList: List<SectionFieldData>? = null
)
