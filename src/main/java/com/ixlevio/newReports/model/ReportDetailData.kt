/*
 * Report detail payload: an id plus label strings read from the JSON key labels.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReportDetailData(
    val id: Int? = null,
    @SerializedName("labels")
    val reportLabelList: ArrayList<String>? = null
)
