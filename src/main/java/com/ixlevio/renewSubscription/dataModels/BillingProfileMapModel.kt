package com.ixlevio.renewSubscription.dataModels

import q6.c_2

/**
 * clientId is held as a String, not a number, and may be null.
 */
data class BillingProfileMapModel(
    @c_2("client_id")
    val clientId: String? = null
)
