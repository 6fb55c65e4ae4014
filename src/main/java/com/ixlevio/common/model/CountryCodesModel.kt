/*
 * models a country as a selectable item whose title combines its flag emoji, name and calling
 * code; search matches the name, while identity, equality and hashing use only the calling code.
 */
package com.ixlevio.common.model

import app.bottomsheet.SelectableItem
import app.image.AppResourceIds
import app.ui.extensions.getAppString
import app.ui.extensions.toLowerCaseLocalized
import app.util.DeviceUtils

data class CountryCodesModel(
    var name: String?,
    var calling_code: String?,
    var country_code: String?
): SelectableItem() {

    override fun getTitle(): String = getAppString(AppResourceIds.countryTitleFormat).format(
            (DeviceUtils.flagEmojiFromCode(country_code)),
            getAppString(AppResourceIds.countryNameCallingCodeFormat).format(name,calling_code)
        )

    /**
     * case-insensitive substring match on name only; a null query or null name gives false.
     */
    override fun doesSearchPresent(queryableText: String?): Boolean {
        if (queryableText != null &&
            name?.toLowerCaseLocalized()?.contains(queryableText.toLowerCaseLocalized()) == true
        ) return true
        return false
    }

    /**
     * a null calling code becomes the text "null".
     */
    override fun getUniqueId(): String = calling_code.toString()

    /**
     * countries that share one calling code compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CountryCodesModel

        if (calling_code != other.calling_code) return false

        return true
    }

    override fun hashCode(): Int {
        return calling_code?.hashCode() ?: 0
    }
}
