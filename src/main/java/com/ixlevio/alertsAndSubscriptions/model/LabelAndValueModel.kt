/*
 * Mutable label and value string pair, kept from code shrinking by @Keep.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep

@Keep
data class LabelAndValueModel(
    var label: String? = null,
    var value: String? = null
)
