/*
 * Holds a FAQ response, with the article under the data key and metadata under meta; @Keep stops
 * code shrinking from removing or renaming it.
 */
package com.ixlevio.helpdesk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SupportFAQResponseModel(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val articleData: ArticleData? = null,
    @SerializedName("meta")
    val metaData: ArticlesMetaData? = null

)
