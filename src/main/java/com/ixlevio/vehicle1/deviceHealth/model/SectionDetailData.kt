package com.ixlevio.vehicle1.deviceHealth.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * sectionFieldList defaults to null rather than an empty list; handle both cases.
 */
@Keep
data class SectionDetailData(
    @c_2("name") var sectionName: String? = null,
    @c_2("fields") var sectionFieldList: List<SectionFieldData>? = null
)
