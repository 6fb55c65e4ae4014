/*
 * Named filter parsed from JSON and shown as a titled selectable item, where the title is the name
 * or empty text, identity is the id string, and search matches name substrings regardless of case.
 */
package com.ixlevio.alertsAndSubscriptions.model

import app.bottomsheet.SelectableItem as TitledSelectableItem
import app.ui.extensions.toLowerCaseLocalized
import com.google.gson.annotations.SerializedName
data class FilterListDataModel(
    @SerializedName("id")
    val filterId: Long? = null,
    @SerializedName("name")
    val filterName: String? = null
) :
    TitledSelectableItem() {

    override fun getTitle(): String {
        return filterName ?: ""
    }

    override fun getUniqueId(): String {
        return filterId.toString()
    }

    override fun doesSearchPresent(searchQuery: String?): Boolean {
        if (searchQuery == null) return false
        // A null query or a null name gives false.
        return (filterName?.toLowerCaseLocalized()
            ?.contains(searchQuery.toLowerCaseLocalized(), ignoreCase = false)) == true
    }
}
