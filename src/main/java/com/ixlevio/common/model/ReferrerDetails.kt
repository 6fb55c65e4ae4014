/*
 * Pairs a referrer URL with a device identifier as mutable properties.
 */
package com.ixlevio.common.model

data class ReferrerDetails(
    var referrer_url: String,
    var device_identifier: String
)
