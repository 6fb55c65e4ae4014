/*
 * Holds a region's id, name and flag URL, which Gson reads from JSON.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

data class RegionsModel(
        var id: String?,
        var name: String?,
        @field:SerializedName("flag_url")
        var flagUrl: String?
)
