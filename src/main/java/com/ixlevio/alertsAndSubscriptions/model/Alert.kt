/*
 * Gson-mapped alert record that can be cached and matched against a search filter. Its cache key
 * is the alert id, and matching tests whether the alert name contains the filter once both pass
 * through toLowerCaseLocalized.
 */
package com.ixlevio.alertsAndSubscriptions.model

import app.base.SearchStateProvider
import app.cache.CacheEntry
import com.google.gson.annotations.SerializedName
import app.ui.extensions.toLowerCaseLocalized

/**
 * alertCount has no SerializedName key, so it is not read from the payload and must be set in code.
 */
data class Alert(
    @field:SerializedName("id") val alertId: Long? = null,
    @field:SerializedName("name") val alertName: String? = null,
    @field:SerializedName("kind") val alertKind: String? = null,
    @field:SerializedName("latest_alert_epoch") val latestAlertEpoch: Long? = null,
    @field:SerializedName("sub_category") val subCategory: String? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("is_sensor_based") val isSensorBased: Boolean? = null,
    @field:SerializedName("is_configurable") val isConfigurable: Boolean? = null,
    @field:SerializedName("is_configurations_present") val isConfigurationsPresent: Boolean? = null,
    @field:SerializedName("empty_state_descriptions") val emptyStateDescriptions: AlertEmptyState? = null,
    var alertCount: Long? = null,
) : CacheEntry(), SearchStateProvider {
    /**
     * A null alertId gives the text "null" here, by Kotlin's toString on a nullable value.
     */
    override fun getUniqueId(): String = alertId.toString()

    /**
     * Returns true only if filter and alertName are both non-null and the converted name contains
     * the converted filter. A null filter, a null name or a null conversion of the name gives
     * false.
     */
    override fun doesSearchPresent(filter: String?): Boolean {
        return filter?.let {
            val filterString = it
            alertName?.let { name ->
                name.toLowerCaseLocalized()?.contains(filterString.toLowerCaseLocalized()) == true
            }
        } == true
    }
}
