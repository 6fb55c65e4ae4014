/*
 * Gson fills the nullable title and URL from keys title and url; isMoreArticleItem defaults to
 * false.
 */
package com.ixlevio.helpdesk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Article(
    @SerializedName("title")
    val articleTitle: String? = null,
    @SerializedName("url")
    val articleUrl: String? = null,
    val isMoreArticleItem: Boolean = false
)
