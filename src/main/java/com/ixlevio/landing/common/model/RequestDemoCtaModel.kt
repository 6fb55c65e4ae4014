package com.ixlevio.landing.common.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * All fields default to null, so a missing title, link or kind stays null.
 */
data class RequestDemoCtaModel(
    @field:c_2("title")
    var ctaTitle: String? = null,
    @field:c_2("url")
    var ctaActionLink: String? = null,
    @field:c_2("kind")
    var ctaKind: Int? = null
)
