/*
 * Wraps one geographic option and its pincodes as a selectable item, titled by name and keyed by
 * id.
 */
package com.ixlevio.renewSubscription.dataModels

import app.bottomsheet.SelectableItem
import app.ui.extensions.toLowerCaseLocalized as normalizeForSearch

data class GeoSelectionModel(
    var id: String? = null,
    var name: String? = null,
    var pincodes: List<String>? = null
) : SelectableItem() {

    override fun getTitle(): String? {
        return name
    }

    override fun getUniqueId(): String {
        return id ?: ""
    }

    /**
     * A null query or null name never matches; otherwise both sides pass through
     * normalizeForSearch and a substring test decides.
     */
    override fun doesSearchPresent(searchString: String?): Boolean {
        return searchString?.let { name?.normalizeForSearch()?.contains(it.normalizeForSearch()) } == true
    }
}
