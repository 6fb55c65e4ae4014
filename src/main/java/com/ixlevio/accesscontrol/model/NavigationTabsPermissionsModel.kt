package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

/**
 * Navigation tabs permissions
 * @param reports permission for the Reports tab
 * @param vehicles permission for the Vehicles tab
 * @param dashboard permission for the Dashboard tab
 * @param vahanTab permission for the VAHAN tab
 * @param documents permission for the Documents tab
 * @param maintenance permission for the Maintenance tab
 */
data class NavigationTabsPermissionsModel(
    @SerializedName("reports") val reports: Boolean? = false,
    @SerializedName("vehicles") val vehicles: Boolean? = false,
    @SerializedName("dashboard") val dashboard: Boolean? = false,
    @SerializedName("vahantab") val vahanTab: Boolean? = false,
    @SerializedName("documents") var documents: Boolean? = false,
    @SerializedName("maintenance") var maintenance: Boolean? = false
)
