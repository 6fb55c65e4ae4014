/*
 * Wraps the list of issue categories from the server together with its success flag.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class IssueCategoryModelResponse(
    @SerializedName("success")
    val success : Boolean ? = null,
    @SerializedName("data")
    val data : List<IssueCategoryModel> ? = null

)
