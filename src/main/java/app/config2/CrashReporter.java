/*
 * Singleton holding the Firebase Crashlytics instance, fetched once in the static initializer,
 * used to tag crash reports with a login ID.
 */
package app.config2;

import kotlin.jvm.internal.Intrinsics;

import app.util.LogoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashReporter {
    public static final CrashReporter instance = new CrashReporter();
    private static FirebaseCrashlytics crashlytics;

    private CrashReporter() {
    }

    public final void setUserId(String loginId) {
        // A null loginId throws here before Crashlytics is touched.
        Intrinsics.checkNotNullParameter(loginId, "loginId");
        // The ID reaches Crashlytics only when this LogoutManager.Companion flag is true;
        // otherwise the call does nothing.
        if (LogoutManager.Companion.getFcmHttpApiService()) {
            crashlytics.setUserId(loginId);
        }
    }

    static {
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseCrashlytics, "getInstance(...)");
        crashlytics = firebaseCrashlytics;
    }
}
