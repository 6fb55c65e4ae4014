package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName as c_2
/**
 * reasonText is a var, so it can be set after construction; it defaults to null.
 */
data class ReopenParams(
    @c_2("comment")
    var reasonText: String? = null
)
