package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/** The reply of getBmsMobilizationRequests, held by BmsMobilizationViewModel.status: the requests that ChargingHistorySheet lists. */
class BmsMobilizationRequestResponseModel(
    @SerializedName("data") val data: List<BmsMobilizationRequestData>? = null
)
