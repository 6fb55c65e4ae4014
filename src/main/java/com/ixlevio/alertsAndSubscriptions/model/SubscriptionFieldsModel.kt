package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * isMandatory defaults to false while other fields default to null. options nests this same type,
 * so fields can form a tree. Only fieldKey and fieldValue can be reassigned, and fieldValue
 * accepts any type.
 */
data class SubscriptionFieldsModel(
    @c_2("display_name")
    val displayName: String? = null,
    @c_2("autocomplete_id")
    val autoCompleteId: String? = null,
    @c_2("key")
    var fieldKey: String? = null,
    @c_2("type")
    val fieldType: String? = null,
    @c_2("multiple_allowed")
    val multipleAllowed: Boolean? = null,
    @c_2("mandatory")
    val isMandatory: Boolean? = false,
    @c_2("dependent_on")
    val dependentOn: List<String>? = null,
    @c_2("error")
    val fieldError: String? = null,
    @c_2("params_key")
    val paramsType: String? = null,
    @c_2("minimum")
    val minimumAllowedValue: Int? = null,
    @c_2("maximum")
    val maximumAllowedValue: Int? = null,
    @c_2("option_values")
    val optionValues: List<EntityListDataModel>? = null,
    @c_2("options")
    val options: List<SubscriptionFieldsModel>? = null,
    @c_2("value")
    var fieldValue: Any? = null,
    @c_2("notification_settings")
    val notificationSettings: Boolean? = null,
)
