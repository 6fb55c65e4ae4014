package app.analytics

import analytics.AnalyticsLogger

/** Screen and tab events (the vehicle screen's tabs); logged through the app's analytics logger. */
object AFAnalyticsHelper {

    @JvmStatic
    fun pushEvent(eventName: String) {
        AnalyticsLogger.INSTANCE.logEvent(eventName, null, AnalyticsLogger.AnalyticsService.FIREBASE)
    }
}
