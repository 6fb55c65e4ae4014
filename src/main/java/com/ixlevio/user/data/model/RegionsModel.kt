package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * No defaults: every field must be passed, though each may be null.
 */
data class RegionsModel(
        var id: String?,
        var name: String?,
        @field:c_2("flag_url")
        var flagUrl: String?
)
