/*
 * Holds one filter option's label, value and count, each nullable and null by default.
 */
package com.ixlevio.helpdesk.models

data class SupportTicketFilterModel(
    val label: String? = null,
    val value: String? = null,
    val count: Int? = null
)
