/*
 * Report list entry read from JSON by Gson, searchable by title and cached under its id.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep
import app.base.SearchStateProvider
import app.cache.CacheEntry
import com.google.gson.annotations.SerializedName
import app.ui.extensions.toLowerCaseLocalized

@Keep
data class ReportData(
    val id: Int? = null,
    @SerializedName("name")
    val title: String? = null,
    @SerializedName("last_generated_on")
    val lastGeneratedOn: Long? = null,
    @SerializedName("description")
    val itemDescription: String? = null
) : SearchStateProvider, CacheEntry() {

    /**
     * Matches only when id and query are both non-null and the title contains the query after
     * toLowerCaseLocalized is applied to both; a null title never matches.
     */
    override fun doesSearchPresent(query: String?): Boolean {
        return id != null && query != null
                && title?.toLowerCaseLocalized()?.contains(query.toLowerCaseLocalized()) == true
    }

    /**
     * A null id gives the string "null".
     */
    override fun getUniqueId(): String = id.toString()
}
