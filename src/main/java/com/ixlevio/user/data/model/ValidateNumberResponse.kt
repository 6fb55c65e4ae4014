package com.ixlevio.user.data.model

import app.user.sync.ConnectionUrls
import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields default to null, so any of them may be absent. The three URL fields satisfy
 * ConnectionUrls.
 */
data class ValidateNumberResponse(
        @c_2("cluster") override var clusterUrl: String? = null,
        @c_2("anycable_url") override var webSocketUrl: String? = null,
        @c_2("jankari_url") override var vahaanWebUrl: String? = null,
        @c_2("body") var validateNumberData: ValidateNumberData? = null
) : ConnectionUrls
