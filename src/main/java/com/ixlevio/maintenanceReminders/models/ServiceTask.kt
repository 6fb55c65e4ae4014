package com.ixlevio.maintenanceReminders.models

import app.base.SearchStateProvider
import app.cache.CacheEntry
import app.ui.extensions.toLowerCaseLocalized
import com.google.gson.annotations.SerializedName as c_2

data class ServiceTask(
    @field:c_2("id")
    val id: Int?,
    @field:c_2("title")
    val title: String?
) : CacheEntry(), SearchStateProvider {
    /**
     * Match is case-insensitive substring on title. A null id, search text or title never matches,
     * while empty text matches any titled task.
     */
    override fun doesSearchPresent(searchText: String?): Boolean {
        return if (id == null || searchText == null) {
            false
        } else
            title?.toLowerCaseLocalized()?.contains(searchText.toLowerCaseLocalized()) == true
    }

    override fun getUniqueId(): String {
        return id.toString()
    }

}
