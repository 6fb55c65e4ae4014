package onboarding.region;

import app.provider.ActivityNavigator;

import com.ixlevio.onboarding.activities.SelectRegionActivity;

import fe.a_2;
import fe.b_2;

// Injects the dependencies of SelectRegionActivity into its fields.
public abstract class RegionActivityBinder implements b_2 {
    /**
     * Assigns only the activity's navigator field.
     */
    public static void bindAnalytics(SelectRegionActivity selectRegionActivity, ActivityNavigator activityNavigator) {
        selectRegionActivity.activityNavigator = activityNavigator;
    }

    /**
     * Assigns the shared preferences field of the activity.
     */
    public static void bindListener(SelectRegionActivity selectRegionActivity, a_2 sharedPrefs) {
        selectRegionActivity.sharedPrefs = sharedPrefs;
    }
}
