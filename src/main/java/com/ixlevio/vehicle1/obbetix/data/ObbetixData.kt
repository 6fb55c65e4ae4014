/*
 * Gson model of a mobilization state, with a request status and a mobilized value that stay null
 * when absent.
 */
package com.ixlevio.vehicle1.obbetix.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ObbetixData(
    @SerializedName("mobilization_request_status")
    var mobilizationRequestStatus: Int? = null,

    @SerializedName("mobilized")
    var mobilized: Int? = null,
)
