/*
 * Groups a parsed articles list with its category; both default to null when not set.
 */
package com.ixlevio.helpdesk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ArticleData(
    @SerializedName("articles") val articlesList: List<Article>? = null,
    @SerializedName("category") val articleCategory: ArticleCategory? = null
)
