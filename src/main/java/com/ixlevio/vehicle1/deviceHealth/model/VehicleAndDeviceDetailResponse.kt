package com.ixlevio.vehicle1.deviceHealth.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class VehicleAndDeviceDetailResponse(
    @c_2("success") var success: Boolean? = null,
    @c_2("sections") var sectionDetails: List<SectionDetailData>? = null
)
