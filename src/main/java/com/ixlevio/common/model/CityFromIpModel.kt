/*
 * holds a region name, which may be null.
 */
package com.ixlevio.common.model

data class CityFromIpModel(val region: String?)
