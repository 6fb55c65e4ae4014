/*
 * holds error details in a map that keeps insertion order, plus a phone number.
 */
package com.ixlevio.common.model

data class ErrorModel(
    val vehicle_ids: LinkedHashMap<String,String>?,
    val phone_number: String?
    )
