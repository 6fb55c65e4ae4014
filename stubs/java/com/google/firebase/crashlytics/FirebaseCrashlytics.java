package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics: crash reports can't be sent from here (no Firebase project),
 * so the reporting user is only kept in this process.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setUserId(String id) {
        userId = id;
    }
}
