/*
 * Gson-parsed vehicle option for a selectable list, which uses its name as the title and its id as
 * the unique key in search and selection.
 */
package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import app.bottomsheet.SelectableItem
import app.ui.extensions.toLowerCaseLocalized
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationVehicleModel(

    @SerializedName("id") var entityId: Long? = null,
    @SerializedName("text") val entityName: String? = null
) : SelectableItem() {

    override fun getTitle(): String? = entityName
    /**
     * Kotlin's toString accepts a nullable receiver, so a null entityId becomes the text "null".
     */
    override fun getUniqueId(): String = entityId.toString()

    // Case-insensitive substring match of the query against the vehicle name
    override fun doesSearchPresent(s: String?): Boolean {
        if (s != null && entityName != null) {
            val name = entityName.toLowerCaseLocalized()
            // The lowered name is nullable, so == true turns a null into no match, and "Van 2"
            // matches the query "van".
            return name?.contains(s.toLowerCaseLocalized()) == true
        }
        // A null query or a vehicle without a name never matches.
        return false
    }
}
