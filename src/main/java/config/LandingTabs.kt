package config

import app.dashboard.feature.FeatureGatingManager

/** The landing's optional tabs, each on when the account has its feature ("landing_tab_<n>"). */
object LandingTabs {
    fun isTabEnabled(tab: Int): Boolean = FeatureGatingManager.getInstance().isFeatureEnabled("landing_tab_$tab")
}
