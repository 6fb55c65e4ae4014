/*
 * Logs a signup_success analytics event to the Firebase service through AnalyticsLogger's
 * default-argument entry point, called statically, so INSTANCE is not needed.
 */
package app.analytics;

import analytics.AnalyticsLogger;

public final class SignupTracker {
    public static final SignupTracker INSTANCE = new SignupTracker();

    private SignupTracker() {}

    public static void trackSignup() {
        // mask 2: the null second argument takes its default value
        AnalyticsLogger.logEventDefault(
                AnalyticsLogger.INSTANCE,
                "signup_success",
                null,
                AnalyticsLogger.AnalyticsService.FIREBASE,
                2,
                null
        );
    }
}
