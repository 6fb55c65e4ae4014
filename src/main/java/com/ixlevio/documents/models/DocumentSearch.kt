/*
 * Gson-mapped record with an id and two text fields, cached under its id and matched against
 * search text.
 */
package com.ixlevio.documents.models

import app.base.SearchStateProvider
import app.cache.CacheEntry
import com.google.gson.annotations.SerializedName
import app.ui.extensions.toLowerCaseLocalized

data class DocumentSearch(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("value_point_1")
    val valuePoint1: String? = null,
    @SerializedName("value_point_2")
    val valuePoint2: String? = null
) : CacheEntry(), SearchStateProvider {
    override fun doesSearchPresent(searchText: String?): Boolean {
        searchText ?: return false
        // Both sides are lowercased with toLowerCaseLocalized and checked as a substring, so a
        // null field never matches and an empty search matches any non-null field.
        if (valuePoint1?.let(String::toLowerCaseLocalized)
                ?.contains(searchText.toLowerCaseLocalized()) == true
        )
            return true
        if (valuePoint2?.let(String::toLowerCaseLocalized)
                ?.contains(searchText.toLowerCaseLocalized()) == true
        )
            return true
        return false
    }

    override fun getUniqueId(): String {
        // A null id yields the string "null".
        return id.toString()
    }
}
