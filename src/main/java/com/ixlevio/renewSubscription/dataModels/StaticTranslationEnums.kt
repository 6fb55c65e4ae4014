/*
 * Groups translated labels for order status, payment status and time units, and getLabelFor turns
 * a key into display text.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import app.image.AppResourceIds
import app.ui.extensions.getAppString
import com.google.gson.annotations.SerializedName
@Keep
data class StaticTranslationEnums(
    @SerializedName("order_status")
    val filterOrderTranslations: List<StaticTranslationMap>? = null,
    @SerializedName("payment_status")
    val paymentStatusTranslations: List<StaticTranslationMap>? = null,
    @SerializedName("time_unit")
    val timeUnitTranslations: List<StaticTranslationMap>? = null
) {
    // Looks the key up in order, payment and time unit translations; falls back to the key itself
    fun getLabelFor(key: String?): String? {
        // The first list with a matching entry whose translation is not null wins, so a match with
        // a null translation falls through to the next list. A key found nowhere comes back
        // unchanged, so only a null key reaches the app fallback string.
        return filterOrderTranslations?.find { it.key == key }?.translation
            ?: paymentStatusTranslations?.find { it.key == key }?.translation
            ?: timeUnitTranslations?.find { it.key == key }?.translation
            ?: key ?: getAppString(AppResourceIds.fallbackLabel)
    }
}
