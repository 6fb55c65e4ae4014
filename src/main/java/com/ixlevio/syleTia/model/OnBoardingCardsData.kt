/*
 * Describes the three onboarding cards, each pairing Int drawable and string resource ids with a
 * DeviceCardAction. The companion builds the card list, and findByCardType returns the first card
 * whose cardType matches, so callers can get a whole card from its action alone.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import app.devicecard.DeviceCardAction
import app.image.AppResourceIds
import app.image.DrawableIds

@Keep
data class OnBoardingCardsData(
    val icon: Int,
    val background: Int,
    val title: Int,
    val description: Int,
    val cardType: DeviceCardAction
) {
    companion object {
        // Throws NoSuchElementException when no card matches the given type
        fun findByCardType(cardType: DeviceCardAction) = buildCards().first { it.cardType == cardType }

        /**
         * Builds a new list on every call, so each lookup creates all three cards again. The order
         * is add, buy, install; it would only matter if two cards shared a cardType, since first
         * returns the earliest match.
         */
        private fun buildCards(): MutableList<OnBoardingCardsData> {
            val cardsList = mutableListOf<OnBoardingCardsData>()

            // The icon and background ids come from DrawableIds and the title and description ids
            // from AppResourceIds, all stored as plain Ints.
            cardsList.add(
                OnBoardingCardsData(
                    icon = DrawableIds.addDeviceCardIcon,
                    background = DrawableIds.addDeviceCardBackground,
                    title = AppResourceIds.addDeviceCardTitle,
                    description = AppResourceIds.addDeviceCardDescription,
                    cardType = DeviceCardAction.ADD_DEVICE_CARD
                )
            )

            cardsList.add(
                OnBoardingCardsData(
                    icon = DrawableIds.buyDeviceCardIcon,
                    background = DrawableIds.buyDeviceCardBackground,
                    title = AppResourceIds.buyDeviceCardTitle,
                    description = AppResourceIds.buyDeviceCardDescription,
                    cardType = DeviceCardAction.BUY_DEVICE_CARD
                )
            )
            cardsList.add(
                OnBoardingCardsData(
                    icon = DrawableIds.installDeviceCardIcon,
                    background = DrawableIds.installDeviceCardBackground,
                    title = AppResourceIds.installDeviceCardTitle,
                    description = AppResourceIds.installDeviceCardDescription,
                    cardType = DeviceCardAction.HOW_TO_INSTALL_DEVICE_CARD
                )
            )
            // The list is mutable but new on each call, so a caller's changes never reach later
            // lookups.
            return cardsList
        }
    }
}
