/*
 * Holds one label and value pair of strings; either may be null.
 */
package com.ixlevio.vt.model

import androidx.annotation.Keep

@Keep
data class LookupValueObject(val label: String? = null, val value: String? = null)
