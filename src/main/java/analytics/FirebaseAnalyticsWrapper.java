/*
 * Holds one FirebaseAnalytics instance and exposes event logging, data reset and user-property
 * setting on it.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixlevio.common.application.LocoApplication;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsWrapper {

    private static final FirebaseAnalytics analytics;
    public static final int MAX_PARAMS = 8;
    public static final FirebaseAnalyticsWrapper INSTANCE = new FirebaseAnalyticsWrapper();

    static {
        // This runs at class load, so the application singleton must already be set before this
        // class is first touched.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(LocoApplication.Companion.getInstance());
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        analytics = instance;
    }

    private FirebaseAnalyticsWrapper() {
    }

    public final void resetData() {
        analytics.resetAnalyticsData();
    }

    public final void logEvent(String eventName, Bundle bundle) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        analytics.logEvent(eventName, bundle);
    }

    public final void setUserProperties(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        FirebaseAnalytics firebaseAnalytics = analytics;
        // The user id comes from the "user_id" entry, or null if that entry is absent. It is then
        // removed from the caller's bundle, which is mutated in place, so it is not also sent as a
        // property.
        firebaseAnalytics.setUserId(bundle.getString("user_id"));
        bundle.remove("user_id");
        for (String str : bundle.keySet()) {
            // Values are read with getString, so only String entries carry a value into the
            // property.
            analytics.setUserProperty(str, bundle.getString(str));
        }
    }
}
