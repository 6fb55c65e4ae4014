/*
 * Gson-mapped call to action with a title, a link and an integer kind; any field stays null when
 * its JSON key is absent.
 */
package com.ixlevio.landing.common.model

import com.google.gson.annotations.SerializedName
data class RequestDemoCtaModel(
    @field:SerializedName("title")
    var ctaTitle: String? = null,
    @field:SerializedName("url")
    var ctaActionLink: String? = null,
    @field:SerializedName("kind")
    var ctaKind: Int? = null
)
