/*
 * Describes the pages of an offline-sensor info bottom sheet: each entry bundles a drawable and
 * three string resource ids, and the companion builds the fixed list of entries in a set order.
 */
package com.ixlevio.sensor.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import app.image.AppResourceIds
import app.image.DrawableIds

@Keep
data class SelbeViaOfflineBottomSheetData(
    @DrawableRes val itemIconId: Int,
    @StringRes val itemTitle: Int,
    @StringRes val itemDescription: Int,
    @StringRes val itemBody: Int,
) {
    companion object {

        /**
         * Returns a new list on each call, so callers never share state; it always holds exactly
         * four entries, ordered first to fourth.
         */
        fun getSelbeViaOfflineInfoDataList(): List<SelbeViaOfflineBottomSheetData> {

            val selbeViaInfoBottomSheetList = mutableListOf<SelbeViaOfflineBottomSheetData>()

            // Each entry pairs one icon with the title, description and body strings of the same
            // ordinal; mixing ordinals across fields would show mismatched text.
            selbeViaInfoBottomSheetList.add(
                SelbeViaOfflineBottomSheetData(
                    itemIconId = DrawableIds.firstOfflineInfoIcon,
                    itemTitle = AppResourceIds.firstOfflineInfoTitle,
                    itemDescription = AppResourceIds.firstOfflineInfoDescription,
                    itemBody = AppResourceIds.firstOfflineInfoBody,
                )
            )

            selbeViaInfoBottomSheetList.add(
                SelbeViaOfflineBottomSheetData(
                    itemIconId = DrawableIds.secondOfflineInfoIcon,
                    itemTitle = AppResourceIds.secondOfflineInfoTitle,
                    itemDescription = AppResourceIds.secondOfflineInfoDescription,
                    itemBody = AppResourceIds.secondOfflineInfoBody,
                )
            )
            selbeViaInfoBottomSheetList.add(
                SelbeViaOfflineBottomSheetData(
                    itemIconId = DrawableIds.thirdOfflineInfoIcon,
                    itemTitle = AppResourceIds.thirdOfflineInfoTitle,
                    itemDescription = AppResourceIds.thirdOfflineInfoDescription,
                    itemBody = AppResourceIds.thirdOfflineInfoBody,
                )
            )
            selbeViaInfoBottomSheetList.add(

                SelbeViaOfflineBottomSheetData(
                    itemIconId = DrawableIds.fourthOfflineInfoIcon,
                    itemTitle = AppResourceIds.fourthOfflineInfoTitle,
                    itemDescription = AppResourceIds.fourthOfflineInfoDescription,
                    itemBody = AppResourceIds.fourthOfflineInfoBody,
                )

            )

            // Returned as a read-only List type, though the underlying object is the MutableList
            // built above.
            return selbeViaInfoBottomSheetList

        }

    }
}
