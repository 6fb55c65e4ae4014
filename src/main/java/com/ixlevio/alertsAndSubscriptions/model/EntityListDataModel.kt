/*
 * Entity row parsed from JSON that plugs into SelectableItem, starting unselected, with its
 * identity taken from the id.
 */
package com.ixlevio.alertsAndSubscriptions.model

import app.base.SelectableItem
import app.ui.extensions.toLowerCaseLocalized
import com.google.gson.annotations.SerializedName
data class EntityListDataModel(
    @SerializedName("id")
    val entityId: Long? = null,
    @SerializedName("text")
    val entityName: String? = null,
    @SerializedName("default_selected")
    val defaultSelected: Boolean? = null
) : SelectableItem(false) {
    override fun getUniqueId(): String {
        // A null entityId becomes the text "null".
        return entityId.toString()
    }

    override fun doesSearchPresent(searchQuery: String?): Boolean {
        if (searchQuery == null) return false
        // Both sides are lowercased first, so the match ignores case, and a null query or name
        // returns false.
        return (entityName?.toLowerCaseLocalized()?.contains(
            searchQuery.toLowerCaseLocalized(),
            ignoreCase = false
        )) == true
    }
}
