/*
 * Describes one configurable product field parsed from JSON by Gson, with identifiers, an input
 * type, a display label, a default value and two flags. Every property defaults to null, so a
 * missing active or visible key reads as null rather than false.
 */
package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName
data class ProductConfigs(@SerializedName("id") val id: Int? = null,
                          @SerializedName("active") val active: Boolean? = null,
                          @SerializedName("unique_id") val uniqueId: String? = null,
                          @SerializedName("input_type") val inputType: String? = null,
                          @SerializedName("field") val field: String? = null,
                          @SerializedName("label") val label: String? = null,
                          @SerializedName("default_value") val defaultValue: String? = null,
                          @SerializedName("visible") val visible: Boolean? = null)
