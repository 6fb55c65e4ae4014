package com.ixlevio.valraVex.models

import com.google.gson.annotations.SerializedName

/** The reminder as a document carries it: its id and the date it falls due. */
data class ValraVexListItem(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("due_date") val overDueDate: Long? = null
)
