/*
 * Billing profiles response envelope with a success flag, a profile payload or an error string;
 * with no @SerializedName, Gson uses the property names as JSON keys.
 */
package com.ixlevio.renewSubscription.dataModels

data class AllBillingProfilesResponseModel(
    val success: Boolean? = null,
    val data: BillingProfileModel? = null,
    val error: String? = null
)
