/*
 * Gson-mapped addon record with id, name and item addon id; @Keep stops code shrinking from
 * removing or renaming it, so reflection still finds its members.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class Addons(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("item_addon_id")
    val itemAddonId: Int? = null,
)
