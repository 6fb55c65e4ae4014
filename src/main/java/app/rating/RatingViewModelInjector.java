/*
 * Member-injection helper that places the RatingRepository into RatingViewModel's appRatingManager
 * field, which getAppRatingManager reads later.
 */
package app.rating;

import app.cache.expiry.RatingRepository;

import dagger.MembersInjector;

public abstract class RatingViewModelInjector implements MembersInjector {
    public static void injectRatingManager(RatingViewModel ratingViewModel, RatingRepository ratingRepository) {
        ratingViewModel.appRatingManager = ratingRepository;
    }
}
