/*
 * Adapts a label and value pair to SelectableItem so a bottom sheet can show, identify and search
 * it.
 */
package com.ixlevio.vt.model

import androidx.annotation.Keep
import app.bottomsheet.SelectableItem
import app.ui.extensions.toLowerCaseLocalized

@Keep
data class VTLookupDataBottomSheetModel(
    val label: String? = null, val value: String? = null
) : SelectableItem() {

    override fun getTitle() = label

    /**
     * A null value becomes the text "null", so null values share one id.
     */
    override fun getUniqueId(): String = value.toString()

    /**
     * Matches the label only, ignoring case; null search text or label gives false.
     */
    override fun doesSearchPresent(substring: String?): Boolean {
        substring?.let {
            label?.let { label ->
                if (label.toLowerCaseLocalized().contains(substring.toLowerCaseLocalized(), false)) {
                    return true
                }
            }
        }
        return false
    }
}
