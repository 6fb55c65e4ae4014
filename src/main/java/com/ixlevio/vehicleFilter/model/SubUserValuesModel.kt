/*
 * Adds nullable sub-user and fleet manager ids to BaseAutoCompleteValuesModel.
 */
package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Gson reads these fields from the snake_case JSON keys in SerializedName.
 */
@Keep
data class SubUserValuesModel(
    @SerializedName("sub_user_id")
    val subUserId: Int? = null,
    @SerializedName("fleetmanager_user_id")
    val fleetManagerUserId: Int? = null,
) : BaseAutoCompleteValuesModel()
