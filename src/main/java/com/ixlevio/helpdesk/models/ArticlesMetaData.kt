/*
 * Carries the total article count and whether more exist, from JSON keys total and more.
 */
package com.ixlevio.helpdesk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ArticlesMetaData(
    @SerializedName("total")
    val totalArticleCount: Int? = null,
    @SerializedName("more")
    val showMoreArticles: Boolean? = null
)
