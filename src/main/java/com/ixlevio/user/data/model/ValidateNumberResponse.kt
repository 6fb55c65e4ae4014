/*
 * Holds the parsed reply to a number check: three connection URLs exposed through ConnectionUrls,
 * and a body, each read from its JSON key and null when absent.
 */
package com.ixlevio.user.data.model

import app.user.sync.ConnectionUrls
import com.google.gson.annotations.SerializedName

data class ValidateNumberResponse(
        @SerializedName("cluster") override var clusterUrl: String? = null,
        @SerializedName("anycable_url") override var webSocketUrl: String? = null,
        @SerializedName("jankari_url") override var vahaanWebUrl: String? = null,
        @SerializedName("body") var validateNumberData: ValidateNumberData? = null
) : ConnectionUrls
