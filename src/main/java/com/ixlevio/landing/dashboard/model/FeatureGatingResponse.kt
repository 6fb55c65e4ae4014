/*
 * Gson fills features_list by reflection; unlike the other models, this field has no default.
 */
package com.ixlevio.landing.dashboard.model

import com.google.gson.annotations.SerializedName

data class FeatureGatingResponse(
    @field:SerializedName("features_list")
    val featuresList: List<String>
)
