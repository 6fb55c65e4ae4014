package com.ixlevio.dashboard.activity;

import android.app.Activity;

import app.provider.ActivityNavigator;

/**
 * Where the dashboard goes when back leaves the last screen of its task (a screen opened from a
 * link): the app's home, so that back does not leave the app.
 */
final class DashboardNavigator {

    private DashboardNavigator() {
    }

    static void onTaskRootBack(Activity activity) {
        new ActivityNavigator().openHome(activity);
    }
}
