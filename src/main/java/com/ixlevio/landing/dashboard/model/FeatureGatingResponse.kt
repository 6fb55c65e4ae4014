package com.ixlevio.landing.dashboard.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * featuresList is non-null and has no default, so every construction must supply it.
 */
data class FeatureGatingResponse(
    @field:c_2("features_list")
    val featuresList: List<String>
)
