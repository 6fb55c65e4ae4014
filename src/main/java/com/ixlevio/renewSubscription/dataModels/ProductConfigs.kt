package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName as JsonField
/**
 * All fields default to null. This makes active and visible three-state (true, false or null), so
 * callers must handle null.
 */
data class ProductConfigs(@JsonField("id") val id: Int? = null,
                          @JsonField("active") val active: Boolean? = null,
                          @JsonField("unique_id") val uniqueId: String? = null,
                          @JsonField("input_type") val inputType: String? = null,
                          @JsonField("field") val field: String? = null,
                          @JsonField("label") val label: String? = null,
                          @JsonField("default_value") val defaultValue: String? = null,
                          @JsonField("visible") val visible: Boolean? = null)
