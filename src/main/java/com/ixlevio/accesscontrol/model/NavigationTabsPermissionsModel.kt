package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName as JsonField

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
    @JsonField("reports") val reports: Boolean? = false,
    @JsonField("vehicles") val vehicles: Boolean? = false,
    @JsonField("dashboard") val dashboard: Boolean? = false,
    @JsonField("vahantab") val vahanTab: Boolean? = false,
    @JsonField("documents") var documents: Boolean? = false,
    @JsonField("maintenance") var maintenance: Boolean? = false
)
