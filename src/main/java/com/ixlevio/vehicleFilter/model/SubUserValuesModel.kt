package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
/**
 * Both ids are nullable and default to null when omitted.
 */
@Keep
data class SubUserValuesModel(
    @c_2("sub_user_id")
    val subUserId: Int? = null,
    @c_2("fleetmanager_user_id")
    val fleetManagerUserId: Int? = null,
) : BaseAutoCompleteValuesModel()
