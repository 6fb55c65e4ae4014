/*
 * Static setters that place dependencies into LandingActivity fields: a RatingRepository, a
 * CoroutineDispatcher, a MainCoroutineDispatcher and two Lazy values. Each setter writes one field
 * and returns, so none depends on another having run first.
 */
package app.landing;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

import app.cache.expiry.RatingRepository;

import com.ixlevio.newNavigation.landing.LandingActivity;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class LandingMembersInjector implements MembersInjector {
    public static void injectFirst(LandingActivity landingActivity, RatingRepository instance) {
        landingActivity.appRatingManager = instance;
    }

    public static void injectSecond(LandingActivity landingActivity, CoroutineDispatcher instance) {
        // Takes a general CoroutineDispatcher, while injectThird takes the
        // MainCoroutineDispatcher. Because a main dispatcher also fits this parameter type,
        // swapping the calls would still compile.
        landingActivity.mainScope = instance;
    }

    public static void injectThird(LandingActivity landingActivity, MainCoroutineDispatcher instance) {
        landingActivity.mainDispatcher = instance;
    }

    /**
     * The fourth and fifth setters take the same type, Lazy, so only the method name decides which
     * preference field gets it.
     */
    public static void injectFourth(LandingActivity landingActivity, Lazy instance) {
        landingActivity.sharedPrefDeleting = instance;
    }

    public static void injectFifth(LandingActivity landingActivity, Lazy instance) {
        landingActivity.sharedPrefNonDeleting = instance;
    }
}
