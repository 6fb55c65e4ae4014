/*
 * Decides when to ask the user for an app rating and posts submitted ratings. A static enabled
 * flag gates everything: setScreen records in preferences which screen may show the prompt and
 * posts a sticky FlagEvent, and promptRating shows the prompt only on that screen, throttled by a
 * stored LAST_SHOWN time. After a prompt the flag is switched off until setEnabled(true) is called
 * again.
 */
package app.cache.expiry;

import app.api.PartnerApi;
import app.dashboard.feature.FeatureGatingManager;
import app.image.AnimationIds;

import android.app.Activity;
import android.content.Intent;

import com.ixlevio.common.activity.AppRatingActivity;
import com.ixlevio.common.eventbus.FlagEvent;
import com.ixlevio.common.model.RatingPostReqModel;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import prefs.PrefsManager;

public final class RatingRepository {
    public static final Companion companion = new Companion(null);
    /**
     * Shared by every instance and by the companion; it starts false, so nothing is recorded or
     * shown until setEnabled(true).
     */
    private static boolean enabled;
    public static final int $stable = 8;
    private final PartnerApi httpApiService;

    public RatingRepository(PartnerApi httpApiService) {
        Intrinsics.checkNotNullParameter(httpApiService, "httpApiService");
        this.httpApiService = httpApiService;
    }

    public static boolean isEnabled() {
        return enabled;
    }


    public static void setEnabled(boolean bool) {
        enabled = bool;
    }

    public final void reset() {
    }

    public final void postRating(RatingPostReqModel ratingReq) {
        Intrinsics.checkNotNullParameter(ratingReq, "ratingReq");

        // Retrofit's enqueue sends the request in the background and reports the outcome to the
        // RatingCallback.
        this.httpApiService.submitRating(ratingReq).enqueue(new RatingCallback());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final void setScreen(String screen) {
            Intrinsics.checkNotNullParameter(screen, "screen");
            if (!RatingRepository.isEnabled()) {
                return;
            }
            PrefsManager.getInstance().putString("RATING_SCREEN", screen);

            // Sticky, so subscribers that register after this post still receive the latest flag.
            EventBus.getDefault().postSticky(new FlagEvent(true, null, 2, null));
        }

        public final void clearScreen() {
            PrefsManager.getInstance().remove("RATING_SCREEN");
        }

        /**
         * Same effect as clearScreen: it removes the stored screen, so the key check in
         * promptRating fails.
         */
        public final void dismissScreen() {
            PrefsManager.getInstance().remove("RATING_SCREEN");
        }

        // Shows the prompt at most once every five days, only on the screen that requested it.
        public final synchronized void promptRating(Activity activity, String screen) {
            Intrinsics.checkNotNullParameter(screen, "screen");
            if (activity != null && RatingRepository.isEnabled() && PrefsManager.getInstance().contains("RATING_SCREEN") && Intrinsics.areEqual(screen, PrefsManager.getInstance().getString("RATING_SCREEN", ""))) {
                long lastShown = PrefsManager.getInstance().getLong("LAST_SHOWN", 0L);
                // Example: if the prompt was last shown on day 0, a call on day 4 is under 5 days
                // and does nothing, while a call on day 5 proceeds. A stored 0 means the prompt
                // was never shown.
                if (lastShown == 0 || System.currentTimeMillis() - lastShown >= TimeUnit.DAYS.toMillis(5)) {
                    if (Intrinsics.areEqual(screen, "VAHAN_INFO") && FeatureGatingManager.Companion.getInstance().isFeatureEnabled("playstore_rate_us")) {
                        InAppReviewHelper.INSTANCE.requestReview(activity);
                    } else if (FeatureGatingManager.Companion.getInstance().isFeatureEnabled("general_rate_us")) {
                        activity.startActivity(new Intent(activity, AppRatingActivity.class));
                        activity.overridePendingTransition(AnimationIds.ratingEnter, 0);
                    }
                    // Runs even when neither feature flag allowed a prompt, so the five-day window
                    // and the disabled flag apply either way.
                    PrefsManager.getInstance().putLong("LAST_SHOWN", System.currentTimeMillis());
                    RatingRepository.setEnabled(false);
                }
            }
        }
    }
}
