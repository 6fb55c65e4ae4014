/*
 * Describes one subscription form field as parsed from JSON: its label, key, type, limits,
 * dependencies, selectable options and value. Fields can nest through options. Only fieldKey and
 * fieldValue are var, so the key and the entered value can change after parsing.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName
/**
 * fieldValue is typed Any?, so its runtime type follows whatever the JSON value holds.
 */
data class SubscriptionFieldsModel(
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("autocomplete_id")
    val autoCompleteId: String? = null,
    @SerializedName("key")
    var fieldKey: String? = null,
    @SerializedName("type")
    val fieldType: String? = null,
    @SerializedName("multiple_allowed")
    val multipleAllowed: Boolean? = null,
    @SerializedName("mandatory")
    val isMandatory: Boolean? = false,
    @SerializedName("dependent_on")
    val dependentOn: List<String>? = null,
    @SerializedName("error")
    val fieldError: String? = null,
    @SerializedName("params_key")
    val paramsType: String? = null,
    @SerializedName("minimum")
    val minimumAllowedValue: Int? = null,
    @SerializedName("maximum")
    val maximumAllowedValue: Int? = null,
    @SerializedName("option_values")
    val optionValues: List<EntityListDataModel>? = null,
    @SerializedName("options")
    val options: List<SubscriptionFieldsModel>? = null,
    @SerializedName("value")
    var fieldValue: Any? = null,
    @SerializedName("notification_settings")
    val notificationSettings: Boolean? = null,
)
