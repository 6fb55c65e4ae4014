package com.ixlevio.common.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixlevio.datetimepicker.AppDetailsRequester;

import app.cache.expiry.SessionManager;
import app.util.DateTimeUtils;
import app.util.LocaleHelper;

import java.util.Locale;

/**
 * The app's Application: holds the process-wide instance and context, and tracks whether an
 * activity of the app is in the foreground.
 */
public class LocoApplication extends Application implements AppDetailsRequester {
    public static final Companion Companion = new Companion();
    public static LocoApplication instance;
    public static LocoApplication INSTANCE;
    private int startedActivities;
    private Activity currentActivity;

    public static final class Companion {
        private Companion() {
        }

        public LocoApplication getInstance() {
            return instance;
        }

        public Context getAppContext() {
            return instance.getApplicationContext();
        }

        /** Optional updates are offered unless remote config turns them off. */
        public boolean isOptionalUpdateDisabled() {
            return instance.getRemoteConfig().getLong("disable_optional_update") == 1L;
        }
    }

    public static LocoApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        INSTANCE = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { startedActivities++; }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { startedActivities--; }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    /** The resumed screen that registered itself, or null. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public boolean isAppInForeground() {
        return startedActivities > 0;
    }

    /** Whether a user is signed in (a tapped notification opens its screen only then). */
    public boolean isLoggedIn() {
        return SessionManager.getInstance().isLoggedIn();
    }

    /** The user's time zone id as stored at sign-in or in the profile (the pickers show dates in it). */
    @Override
    public String getUserTimezone() {
        return DateTimeUtils.getUserTimeZoneId();
    }

    @Override
    public Locale getLocale() {
        return LocaleHelper.INSTANCE.getCurrentLocale();
    }

    /** This build draws the pickers' day cells with the calendar's own styling. */
    @Override
    public boolean isFpApp() {
        return false;
    }
}
