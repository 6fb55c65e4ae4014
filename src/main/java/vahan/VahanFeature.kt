package vahan

import accesscontrol.NavigationPermissionsManager

/** The VAHAN information tab is offered when the user's navigation permissions grant it ("vahantab"). */
object VahanFeature {
    @JvmStatic
    fun isAvailable(): Boolean =
        NavigationPermissionsManager.getOrCreate().navigationTabsPermissions?.vahanTab == true
}
