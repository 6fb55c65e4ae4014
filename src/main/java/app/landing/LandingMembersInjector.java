package app.landing;

import af.E0_2;
import af.F_2;

import app.cache.expiry.RatingRepository;

import com.ixlevio.newNavigation.landing.LandingActivity;

import fe.a_2;
import fe.b_2;

public abstract class LandingMembersInjector implements b_2 {
    /**
     * These static setters write directly into the activity's public fields and replace any
     * earlier value.
     */
    public static void injectFirst(LandingActivity landingActivity, RatingRepository instance) {
        landingActivity.appRatingManager = instance;
    }

    public static void injectSecond(LandingActivity landingActivity, F_2 instance) {
        landingActivity.mainScope = instance;
    }

    public static void injectThird(LandingActivity landingActivity, E0_2 instance) {
        landingActivity.mainDispatcher = instance;
    }

    /**
     * The fourth and fifth setters take the same type, a_2, so only the method name decides which
     * preference field gets it.
     */
    public static void injectFourth(LandingActivity landingActivity, a_2 instance) {
        landingActivity.sharedPrefDeleting = instance;
    }

    public static void injectFifth(LandingActivity landingActivity, a_2 instance) {
        landingActivity.sharedPrefNonDeleting = instance;
    }
}
