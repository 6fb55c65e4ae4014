/*
 * Describes one issue category as read from JSON, including whether knowledge-base articles exist
 * and a vehicle is required; absent keys leave fields null.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName
data class IssueCategoryModel(
    @SerializedName("id")
    val categoryId: Int? = null,
    @SerializedName("name")
    val categoryName: String? = null,
    @SerializedName("knowledge_base_enabled")
    val isFAQAvailable: Boolean? = null,
    @SerializedName("vehicle_mandatory")
    val isVehicleMandatory : Boolean ? = null )
