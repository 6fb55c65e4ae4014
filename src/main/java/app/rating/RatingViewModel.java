/*
 * View model for a one-to-five-star rating screen. initRatingData builds a title, subtitle and
 * icon for each whole-star value and stores them by rating in a map that getRatingData reads, so
 * it must run before any lookup. Two single-event LiveData channels carry a chosen rating and a
 * request to show the dialog. submitRating sends the device ID, review text and star count through
 * the injected RatingRepository and then dismisses the screen.
 */
package app.rating;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;

import app.cache.expiry.RatingRepository;
import app.config2.SingleEventLiveData;
import app.image.AppResourceIds;
import app.image.DrawableIds;
import app.injection2.AppComponentHolder;
import app.util.DeviceUtils;

import com.ixlevio.common.model.RatingPostReqModel;

import java.util.HashMap;

public final class RatingViewModel extends AndroidViewModel {
    /**
     * Filled by RatingViewModelInjector during construction; getAppRatingManager throws while it
     * is null.
     */
    public RatingRepository appRatingManager;
    /**
     * Carries Boolean.TRUE from showRatingDialog; each value reaches one observer once.
     */
    private final SingleEventLiveData dialogTrigger = new SingleEventLiveData();
    private final float fiveStarRating = 5.0f;
    private final float fourStarRating = 4.0f;
    /**
     * Map from a boxed Float star value to its RatingData; empty until initRatingData runs.
     */
    private final HashMap ratingDataMap = new HashMap();
    /**
     * Carries the Float passed to emitRating, delivered once to one observer.
     */
    private final SingleEventLiveData ratingTrigger = new SingleEventLiveData();
    private final float threeStarRating = 3.0f;
    private final float twoStarRating = 2.0f;
    private final float oneStarRating = 1.0f;

    /**
     * Display data for one star value; equals and hashCode use all four fields.
     */
    public static final class RatingData {
        private final float rating;
        private final int drawable;
        private final String title;
        private final String subtitle;

        public RatingData(float rating, int drawable, String title, String subtitle) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(subtitle, "subtitle");
            this.rating = rating;
            this.drawable = drawable;
            this.title = title;
            this.subtitle = subtitle;
        }

        public final int getDrawable() {
            return this.drawable;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RatingData)) {
                return false;
            }
            RatingData ratingData = (RatingData) other;
            // Float.compare rather than == treats NaN as equal to itself and tells 0.0 from -0.0,
            // matching floatToIntBits in hashCode.
            if (Float.compare(this.rating, ratingData.rating) != 0) {
                return false;
            }
            if (this.drawable != ratingData.drawable) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, ratingData.title)) {
                return false;
            }
            return Intrinsics.areEqual(this.subtitle, ratingData.subtitle);
        }

        @Override
        public int hashCode() {
            // Combines the four fields in declaration order with the usual multiplier of 31.
            return ((Float.floatToIntBits(this.rating) * 31 + this.drawable) * 31 + this.title.hashCode()) * 31 + this.subtitle.hashCode();
        }

        @Override
        public String toString() {
            return "RatingData(rating=" + this.rating + ", drawable=" + this.drawable + ", title=" + this.title + ", subtitle=" + this.subtitle + ")";
        }
    }

    public RatingViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Fills appRatingManager before any method can use it.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    public final float getMinRating() {
        return this.oneStarRating;
    }

    /**
     * Calling it again rebuilds all five entries and replaces the old ones in the map.
     */
    public final void initRatingData(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        String text = resources.getString(AppResourceIds.poorRatingTitle);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        String text2 = resources.getString(AppResourceIds.poorRatingSubtitle);
        Intrinsics.checkNotNullExpressionValue(text2, "getString(...)");
        // Stars one to three use the low-rating icon and four and five the high-rating icon; two
        // and three stars share the average title.
        RatingData ratingData = new RatingData(this.oneStarRating, DrawableIds.lowRatingIcon, text, text2);
        String text3 = resources.getString(AppResourceIds.averageRatingTitle);
        Intrinsics.checkNotNullExpressionValue(text3, "getString(...)");
        String text4 = resources.getString(AppResourceIds.poorRatingSubtitle);
        Intrinsics.checkNotNullExpressionValue(text4, "getString(...)");
        RatingData ratingData2 = new RatingData(this.twoStarRating, DrawableIds.lowRatingIcon, text3, text4);
        String text5 = resources.getString(AppResourceIds.averageRatingTitle);
        Intrinsics.checkNotNullExpressionValue(text5, "getString(...)");
        String text6 = resources.getString(AppResourceIds.threeStarSubtitle);
        Intrinsics.checkNotNullExpressionValue(text6, "getString(...)");
        RatingData ratingData3 = new RatingData(this.threeStarRating, DrawableIds.lowRatingIcon, text5, text6);
        String text7 = resources.getString(AppResourceIds.goodRatingTitle);
        Intrinsics.checkNotNullExpressionValue(text7, "getString(...)");
        String text8 = resources.getString(AppResourceIds.fourStarSubtitle);
        Intrinsics.checkNotNullExpressionValue(text8, "getString(...)");
        RatingData ratingData4 = new RatingData(this.fourStarRating, DrawableIds.highRatingIcon, text7, text8);
        String text9 = resources.getString(AppResourceIds.goodRatingTitle);
        Intrinsics.checkNotNullExpressionValue(text9, "getString(...)");
        String text10 = resources.getString(AppResourceIds.fiveStarSubtitle);
        Intrinsics.checkNotNullExpressionValue(text10, "getString(...)");
        RatingData ratingData5 = new RatingData(this.fiveStarRating, DrawableIds.highRatingIcon, text9, text10);
        // Keys are autoboxed Float values, matching the Float.valueOf lookup in getRatingData.
        this.ratingDataMap.put(this.oneStarRating, ratingData);
        this.ratingDataMap.put(this.twoStarRating, ratingData2);
        this.ratingDataMap.put(this.threeStarRating, ratingData3);
        this.ratingDataMap.put(this.fourStarRating, ratingData4);
        this.ratingDataMap.put(this.fiveStarRating, ratingData5);
    }

    public final void emitRating(float f) {
        this.ratingTrigger.setValue(Float.valueOf(f));
    }

    public final RatingRepository getAppRatingManager() {
        RatingRepository ratingRepository = this.appRatingManager;
        if (ratingRepository != null) {
            return ratingRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appRatingManager");
        return null;
    }

    public final RatingData getRatingData(float f) {
        // Returns null for any value not stored, such as 2.5, or before initRatingData; Float keys
        // match by exact bits, so 3.0f finds the three-star entry.
        return (RatingData) this.ratingDataMap.get(Float.valueOf(f));
    }

    public final SingleEventLiveData getRatingTrigger() {
        return this.ratingTrigger;
    }

    public final SingleEventLiveData getDialogTrigger() {
        return this.dialogTrigger;
    }

    public final boolean isBelowMinimum(float f) {
        // True only for values under 1.0, such as 0.5 or 0; NaN gives false.
        return f < this.oneStarRating;
    }

    public final boolean isValidRating(float f) {
        // Exact float equality: 3.0 passes but 3.5 or 2.9999 does not.
        return f == this.oneStarRating || f == this.twoStarRating || f == this.threeStarRating || f == this.fourStarRating || f == this.fiveStarRating;
    }

    public final void release() {
        // Delegates to the repository's companion and touches no state of this view model.
        RatingRepository.companion.clearScreen();
    }

    public final void showRatingDialog() {
        this.dialogTrigger.setValue(Boolean.TRUE);
    }

    public final void submitRating(float f, String str) {
        Intrinsics.checkNotNullParameter(str, "review");
        // A null device ID makes the following check throw before anything is posted.
        String deviceId = DeviceUtils.getDeviceId();
        Intrinsics.checkNotNullExpressionValue(deviceId, "getDeviceId(...)");
        // The int cast truncates toward zero, so 4.0 is sent as 4 and 4.9 would also be sent as 4.
        RatingPostReqModel ratingPostReqModel = new RatingPostReqModel(deviceId, str, (int) f);
        getAppRatingManager().postRating(ratingPostReqModel);
        // The screen is dismissed right after postRating returns; nothing here checks its outcome.
        RatingRepository.companion.dismissScreen();
    }
}
