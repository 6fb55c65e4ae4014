/*
 * Static setters that store an ActivityNavigator and a dagger Lazy into SelectRegionActivity's
 * fields. The second goes into userHttpApiService, so the value it wraps is produced only when
 * that Lazy's get is first called.
 */
package onboarding.region;

import app.provider.ActivityNavigator;

import com.ixlevio.onboarding.activities.SelectRegionActivity;

import dagger.Lazy;
import dagger.MembersInjector;

// Injects the dependencies of SelectRegionActivity into its fields.
public abstract class RegionActivityBinder implements MembersInjector {
    public static void bindAnalytics(SelectRegionActivity selectRegionActivity, ActivityNavigator activityNavigator) {
        selectRegionActivity.activityNavigator = activityNavigator;
    }

    public static void bindListener(SelectRegionActivity selectRegionActivity, Lazy sharedPrefs) {
        selectRegionActivity.userHttpApiService = sharedPrefs;
    }
}
