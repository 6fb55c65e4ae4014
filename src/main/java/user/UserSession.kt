package user

import app.dashboard.feature.FeatureGatingManager

/** What the signed-in user's session turns off on the dashboard. */
object UserSession {
    /** The benefits card (product video and demo request) is off for accounts with the "disable_benefits_card" feature. */
    fun isBenefitsCardDisabled(): Boolean = FeatureGatingManager.getInstance().isFeatureEnabled("disable_benefits_card")
}
