package com.ixlevio.reports.asset.model

import com.ixlevio.reports.input.InputRequestResponseData as AssetInputData
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are annotated with the keys "input_type" and "data", and default to null.
 */
data class AssetInputResponse(

    @field:c_2("input_type")
    var type : String? = null,

    @field:c_2("data")
    var assetInputResponseDataList: List<AssetInputData>? = null

)
