/*
 * Holds a category's nullable redirect_url, which Gson reads into moreArticlesUrl.
 */
package com.ixlevio.helpdesk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ArticleCategory(@SerializedName("redirect_url") val moreArticlesUrl: String? = null)
