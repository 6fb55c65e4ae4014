/*
 * Represents a vendor deserialized by Gson from the id, name and phone_number fields. It can be
 * stored as a cache entry keyed by its id, and it can be filtered by text search.
 */
package com.ixlevio.maintenanceReminders.models

import app.base.SearchStateProvider
import app.cache.CacheEntry
import app.ui.extensions.toLowerCaseLocalized
import com.google.gson.annotations.SerializedName

data class VendorModel(
    @field:SerializedName("id") val id: Long?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("phone_number") val phoneNumber: String?,
) : CacheEntry(), SearchStateProvider {

    override fun getUniqueId(): String {
        return id.toString()
    }

    /**
     * Matches when the lowercased query appears inside the lowercased name or phone number, with
     * the name checked first. A null query gives false, and so does a query that matches neither
     * field.
     */
    override fun doesSearchPresent(text: String?): Boolean {
        text?.let {
            name?.let {
                if (name.toLowerCaseLocalized()?.contains(
                        text.toLowerCaseLocalized()
                    ) == true
                )
                    return true
            }
            phoneNumber?.let {
                if (phoneNumber.toLowerCaseLocalized()?.contains(
                        text.toLowerCaseLocalized()
                    ) == true
                )
                    return true
            }
        } ?: return false
        return false
    }
}
