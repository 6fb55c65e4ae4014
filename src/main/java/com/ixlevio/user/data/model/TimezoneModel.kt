/*
 * Wraps a nullable list of timezone strings read from the timezones key.
 */
package com.ixlevio.user.data.model

data class TimezoneModel(
    var timezones:List<String>?
)
