package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import bottomsheet.SelectableItem
import extensions.toLowerCaseLocalized
import q6.c_2

@Keep
data class NotificationVehicleModel(

    @c_2("id") var entityId: Long? = null,
    @c_2("text") val entityName: String? = null
) : SelectableItem() {

    override val title: String?
        get() = entityName
    /**
     * A null entityId yields the string "null", so all such items share one uniqueId.
     */
    override val uniqueId: String
        get() = entityId.toString()

    // Case-insensitive substring match of the query against the vehicle name
    override fun doesSearchPresent(s: String?): Boolean {
        // A null query or a null name never matches.
        if (s != null && entityName != null) {
            val name = entityName.toLowerCaseLocalized()
            return name?.contains(s.toLowerCaseLocalized()) == true
        }
        return false
    }
}
