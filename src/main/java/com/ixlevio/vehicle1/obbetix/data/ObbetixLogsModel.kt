/*
 * Gson model of one mobilization log entry, holding id, status text, mobilize flag, creation and
 * update times and creator email, each null when the JSON omits it.
 */
package com.ixlevio.vehicle1.obbetix.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ObbetixLogsModel(

    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("mobilize")
    var isMobilized: Boolean? = null,

    @SerializedName("created_at")
    var createdAtEpoch: Long? = null,

    @SerializedName("updated_at")
    var updatedAtEpoch: Long? = null,

    @SerializedName("creator_email")
    var creatorEmail: String? = null,
)
