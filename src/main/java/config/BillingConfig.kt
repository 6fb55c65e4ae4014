package config

import app.dashboard.feature.FeatureGatingManager

/** Billing settings of the account: whether billing profiles take a GST number. */
class BillingConfig {
    companion object {
        fun isGstEnabled(): Boolean = FeatureGatingManager.getInstance().isFeatureEnabled("billing_gst")
    }
}
