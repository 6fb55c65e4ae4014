/*
 * Names one service task, cached by its id and matched by a case-insensitive substring search on
 * its title.
 */
package com.ixlevio.maintenanceReminders.models

import app.base.SearchStateProvider
import app.cache.CacheEntry
import app.ui.extensions.toLowerCaseLocalized
import com.google.gson.annotations.SerializedName

data class ServiceTask(
    @field:SerializedName("id")
    val id: Int?,
    @field:SerializedName("title")
    val title: String?
) : CacheEntry(), SearchStateProvider {
    /**
     * A task without an id never matches, and neither does a null search or a null title. For
     * example, "oil" matches the title "Change Oil".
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
