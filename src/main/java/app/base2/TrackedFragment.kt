/*
 * Subclasses name an analytics event; sendScreenEvent logs that name to Firebase, waiting until
 * the fragment's lifecycle is at least CREATED.
 */
package app.base2

import analytics.AnalyticsLogger
import analytics.AnalyticsLogger.AnalyticsService
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseListFragment

abstract class TrackedFragment : BaseListFragment() {
    abstract fun getAnalyticsEventName(): String

    fun sendScreenEvent() {
        lifecycleScope.launchWhenCreated {
            AnalyticsLogger.INSTANCE.logEvent(getAnalyticsEventName(), null, AnalyticsService.FIREBASE)
        }
    }
}
