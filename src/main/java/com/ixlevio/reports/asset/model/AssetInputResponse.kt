/*
 * Models an asset input response read by Gson, mapping the JSON keys input_type and data to
 * nullable fields that default to null.
 */
package com.ixlevio.reports.asset.model

import com.ixlevio.reports.input.InputRequestResponseData as AssetInputData
import com.google.gson.annotations.SerializedName

data class AssetInputResponse(

    @field:SerializedName("input_type")
    var type : String? = null,

    @field:SerializedName("data")
    var assetInputResponseDataList: List<AssetInputData>? = null

)
