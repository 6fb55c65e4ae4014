package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName
/**
 * Every section is nullable and defaults to null, so an unset section stays null instead of
 * becoming an empty permission object, and callers must null-check each one. Two property names
 * differ from their SerializedName strings: installations maps to deviceInstallation, supportissues to
 * supportIssues.
 */
data class AllPermissions(
    @SerializedName("geofences")
    val geofences: ReadWritePermissions? = null,

    @SerializedName("roles")
    val roles: ReadWritePermissions? = null,

    @SerializedName("users")
    val users: ReadWritePermissions? = null,

    @SerializedName("drivers")
    val drivers: ReadWriteAssignPermissions? = null,

    @SerializedName("trips")
    val trips: TripsPermissions? = null,

    @SerializedName("consigners")
    val consigners: ReadWriteAssignPermissions? = null,

    @SerializedName("routes")
    val routes: ReadWritePermissions? = null,

    @SerializedName("expenses")
    val expenses: ReadWritePermissions? = null,

    @SerializedName("alerts")
    val alerts: AlertsPermissions? = null,

    @SerializedName("analytics")
    val analytics: ReadOnlyPermissions? = null,

    @SerializedName("preferences")
    val preferences: ManagePermissions? = null,

    @SerializedName("password")
    val password: PasswordPermissions? = null,

    @SerializedName("supportissues")
    val supportIssues: ManagePermissions? = null,

    @SerializedName("reports")
    val reports: ReadOnlyPermissions? = null,

    @SerializedName("vendors")
    val vendors: ReadWritePermissions? = null,

    @SerializedName("documents")
    val documents: ReadWritePermissions? = null,

    @SerializedName("maintenance")
    val maintenance: ReadWritePermissions? = null,

    @SerializedName("installations")
    val deviceInstallation: Installations? = null,

    @SerializedName("ordermanagement")
    val orderManagement: OrderManagementPermissions? = null

)
