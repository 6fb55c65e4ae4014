/*
 * Holds a nullable integer type paired with nullable, mutable permissions data stored as a string.
 */
package com.ixlevio.accesscontrol.model

data class PermissionsData(
    var type: Int?,
    var permissionsData: String?
)
