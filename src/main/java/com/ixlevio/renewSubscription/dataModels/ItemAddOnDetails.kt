/*
 * One add-on entry for an item: its name, read from the addon_name key, and its quantity.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ItemAddOnDetails(
	@SerializedName("addon_name")
    val addonName: String? = null,
	val quantity:Int?=null
)
