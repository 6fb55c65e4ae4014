package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName as c_2
/**
 * The flags are nullable Booleans, so null stays distinct from false and callers must decide how
 * to treat it.
 */
data class IssueCategoryModel(
    @c_2("id")
    val categoryId: Int? = null,
    @c_2("name")
    val categoryName: String? = null,
    @c_2("knowledge_base_enabled")
    val isFAQAvailable: Boolean? = null,
    @c_2("vehicle_mandatory")
    val isVehicleMandatory : Boolean ? = null )
