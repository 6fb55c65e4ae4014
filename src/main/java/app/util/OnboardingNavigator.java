/*
 * Picks at most one onboarding step, checked in a fixed order: region selection, then the
 * vehicle-type fragment for transporter accounts, then the general onboarding flow. Flags come
 * from the non-deleting and default PrefsManager instances, and feature gates from
 * FeatureGatingManager. Every step is skipped once LogoutManager reports onboarding complete.
 */
package app.util;

import android.app.Activity;

import app.dashboard.feature.FeatureGatingManager;
import app.provider.ActivityNavigator;
import prefs.PrefsManager;

import java.util.List;

import kotlin.text.StringsKt;

public final class OnboardingNavigator {
    public static final OnboardingNavigator instance = new OnboardingNavigator();

    private OnboardingNavigator() {
    }

    // Opens the first pending onboarding screen and finishes the activity; returns whether it did.
    public final boolean routeOnboarding(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityNavigator activityNavigator = new ActivityNavigator();
        PrefsManager nonDeletingInstance = PrefsManager.getNonDeletingInstance();
        String string = PrefsManager.getInstance().getString("entity_type", "");
        Boolean bool = Boolean.FALSE;
        Boolean booleanOrDefault = nonDeletingInstance.getBooleanOrDefault("FLEET_INFO_UPLOADED", bool);
        nonDeletingInstance.getBooleanOrDefault("language_selected", bool);
        Boolean booleanOrDefault2 = nonDeletingInstance.getBooleanOrDefault("is_on_boarding_show", bool);
        Boolean bool2 = PrefsManager.getInstance().getBoolean("IS_REGION_SHOWN", false);
        Boolean bool3 = PrefsManager.getInstance().getBoolean("IS_SIGN_UP", false);
        FeatureGatingManager.Companion companion = FeatureGatingManager.Companion;
        if (companion.getInstance().isFeatureEnabled("onboarding_select_region") && !bool2.booleanValue() && bool3.booleanValue()) {
            LogoutManager.Companion companion2 = LogoutManager.Companion;
            List regions = companion2.getRegions();
            // A null region list counts as zero, so region selection needs at least two regions.
            if ((regions != null ? regions.size() : 0) > 1 && !companion2.isOnboardingComplete()) {
                activityNavigator.openRegionSelection(activity);
                activity.finish();
                return true;
            }
        }
        // entity_type is matched ignoring case, so "Transporter" also qualifies; an unset
        // FLEET_INFO_UPLOADED reads as false.
        if (companion.getInstance().isFeatureEnabled("onboarding_fleet_info") && StringsKt.equals(string, "transporter", true) && !booleanOrDefault.booleanValue() && !LogoutManager.Companion.isOnboardingComplete()) {
            activityNavigator.openFragment(activity, "frag_vehicle_type");
            activity.finish();
            return true;
        }
        // The general flow also needs onboarding enabled and is_on_boarding_show false or unset.
        if (!companion.getInstance().isOnboardingEnabled() || booleanOrDefault2.booleanValue() || LogoutManager.Companion.isOnboardingComplete()) {
            return false;
        }
        activityNavigator.openOnboarding(activity);
        activity.finish();
        return true;
    }
}
