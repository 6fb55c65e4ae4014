/*
 * Runs the in-app rating flow. onCreate builds the RatingViewModel, hides the frame and shows a
 * rating bottom sheet. The ViewModel then signals through two single-event LiveData: ratingTrigger
 * carries the star value picked in the sheet, and dialogTrigger closes everything. A valid pick
 * closes the sheet and fills the frame with an expanded layout whose rating bar, feedback box and
 * submit button share the rating field. On submit, a five-star rating leads to a Play Store prompt
 * and any other rating to a thank-you view, and every exit releases the ViewModel and finishes
 * without animation.
 */
package com.ixlevio.common.activity;

import databinding.ActivityAppRatingBinding;
import databinding.LayoutRatingExpandedBinding;
import databinding.LayoutRatingLaterBinding;
import databinding.LayoutRatingThanksBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.ViewUtilsKt;

import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;
import app.config2.SingleEventLiveData;
import app.image.AppResourceIds;
import app.rating.RatingViewModel;
import widgets.RatingBottomSheet;
import app.util.DeviceUtils;
import app.util.ToastUtils;

import app.network.NetworkUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class AppRatingActivity extends BaseActivity2 {
    public ActivityAppRatingBinding binding;
    public LayoutRatingExpandedBinding ratingExpandedBinding;
    private RatingBottomSheet bottomSheet;
    private RatingViewModel viewModel;
    /**
     * Last accepted star value. Both the sheet callback and the rating bar write it, and the
     * submit and result steps read it.
     */
    private float rating;
    /**
     * Fragment tag the sheet is shown under.
     */
    private final String sheetTag = "RATE_SHEET";

    private final void setupListeners() {
        getRatingExpandedBinding().ratingBar.setOnRatingBarChangeListener((bar, value, fromUser) -> {
            RatingViewModel ratingViewModel = this.viewModel;
            // Ratings below the ViewModel's minimum are not stored. The bar is pushed back to that
            // minimum instead, or to 1.0 if there is no ViewModel.
            if (ratingViewModel != null && ratingViewModel.isBelowMinimum(value)) {
                RatingViewModel ratingViewModel1 = this.viewModel;
                getRatingExpandedBinding().ratingBar.setRating(ratingViewModel1 != null ? ratingViewModel1.getMinRating() : 1.0F);
                return;
            }
            rating = value;
            RatingViewModel ratingViewModel1 = this.viewModel;
            // With no ViewModel the value is still kept in rating, but the subtitle and image are
            // not refreshed.
            if (ratingViewModel1 != null && ratingViewModel1.isValidRating(rating)) {
                updateRatingUi();
            }
        });
        getRatingExpandedBinding().closeButton.setOnClickListener(v -> dismissRating());
        getRatingExpandedBinding().submitButton.setOnClickListener(v -> {
            String feedback = String.valueOf(getRatingExpandedBinding().feedbackInput.getText());
            // Offline, only a toast is shown, so the user stays on the form and can retry. Online,
            // the result view is shown even if the ViewModel is null and nothing was submitted.
            if (NetworkUtils.isNetworkAvailable()) {
                RatingViewModel ratingViewModel = this.viewModel;
                if (ratingViewModel != null) {
                    ratingViewModel.submitRating(rating, feedback);
                }
                showRatingResult();
            } else {
                ToastUtils.showShortToastRes(AppResourceIds.no_internet_connection);
            }
        });
    }

    /**
     * Looks up the subtitle and drawable for the current rating. Without a ViewModel the text
     * falls back to null and the image to resource id 0.
     */
    private final void updateRatingUi() {
        RatingViewModel.RatingData ratingData = null;
        RatingViewModel ratingViewModel = viewModel;
        if (ratingViewModel != null) {
            ratingData = ratingViewModel.getRatingData(rating);
        }
        getRatingExpandedBinding().ratingBar.setRating(rating);
        getRatingExpandedBinding().ratingText.setText(ratingData != null ? ratingData.getSubtitle() : null);
        getRatingExpandedBinding().ratingImage.setImageResource(ratingData != null ? ratingData.getDrawable() : 0);
    }

    /**
     * A new sheet replaces any previous reference each time. It is not shown if the activity is
     * already finishing, because showing a fragment then is not allowed.
     */
    private final void showRatingSheet() {
        bottomSheet = new RatingBottomSheet();
        if (!isFinishing()) {
            DialogFragment dialogFragment = bottomSheet;
            if (dialogFragment != null) {
                dialogFragment.show(getSupportFragmentManager(), sheetTag);
            }
        }
    }

    /**
     * Single exit path for close, later and dialogTrigger. It releases the ViewModel before
     * leaving through onBackPressed.
     */
    private final void dismissRating() {
        RatingViewModel ratingViewModel = viewModel;
        if (ratingViewModel != null) {
            ratingViewModel.release();
        }
        onBackPressed();
    }

    private final void dismissBottomSheet() {
        BottomSheetDialogFragment sheet = bottomSheet;
        if (sheet != null) {
            sheet.dismiss();
        }
    }

    /**
     * Inflates the store prompt into the frame, so showRatingResult must clear the frame first.
     * Rate opens the Play Store and then leaves without releasing the ViewModel, while later and
     * close go through dismissRating.
     */
    private final void showExpandedLayout() {
        LayoutRatingLaterBinding binding = LayoutRatingLaterBinding.inflate(getLayoutInflater(), getBinding().frame, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        binding.rateButton.setOnClickListener(v -> {
            DeviceUtils.openPlayStore(this);
            onBackPressed();
        });
        binding.laterButton.setOnClickListener(v -> dismissRating());
        binding.closeButton.setOnClickListener(v -> dismissRating());
    }

    private final void showRatingResult() {
        // Clears the expanded rating form so that only the chosen result view stays in the frame.
        getBinding().frame.removeAllViews();
        // Only a full rating leads to the store prompt
        if (rating == 5F) {
            showExpandedLayout();
        } else {
            showThanksView();
        }
    }

    /**
     * The expanded binding only exists after this inflate, and setupListeners reads it, so the
     * inflate must come before setupListeners.
     */
    private final void initRatingView() {
        FrameLayout frame = getBinding().frame;
        Intrinsics.checkNotNullExpressionValue(frame, "frame");
        ViewUtilsKt.makeVisible(frame);
        getBinding().frame.removeAllViews();
        setRatingExpandedBinding(LayoutRatingExpandedBinding.inflate(getLayoutInflater(), getBinding().frame, true));
        updateRatingUi();
        setupListeners();
    }

    private final void showThanksView() {
        LayoutRatingThanksBinding binding = LayoutRatingThanksBinding.inflate(getLayoutInflater(), getBinding().frame, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        binding.closeButton.setOnClickListener(v -> dismissRating());
    }

    public final void setBinding(ActivityAppRatingBinding activityAppRatingBinding) {
        Intrinsics.checkNotNullParameter(activityAppRatingBinding, "<set-?>");
        this.binding = activityAppRatingBinding;
    }

    public final void setRatingExpandedBinding(LayoutRatingExpandedBinding layoutRatingExpandedBinding) {
        Intrinsics.checkNotNullParameter(layoutRatingExpandedBinding, "<set-?>");
        this.ratingExpandedBinding = layoutRatingExpandedBinding;
    }

    /**
     * Valid only after onCreate calls setBinding. Before that it throws the Kotlin
     * uninitialized-property exception.
     */
    public final ActivityAppRatingBinding getBinding() {
        ActivityAppRatingBinding activityAppRatingBinding = this.binding;
        if (activityAppRatingBinding != null) {
            return activityAppRatingBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Valid only after initRatingView has run. Before that it throws, so the rating-bar helpers
     * must not run earlier.
     */
    public final LayoutRatingExpandedBinding getRatingExpandedBinding() {
        LayoutRatingExpandedBinding layoutRatingExpandedBinding = this.ratingExpandedBinding;
        if (layoutRatingExpandedBinding != null) {
            return layoutRatingExpandedBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layoutRatingExpandedBinding");
        return null;
    }

    @Override
    protected void onContentViewReady(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * finish and overridePendingTransition(0, 0) make the activity close with no exit animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(ActivityAppRatingBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        // The ViewModel is scoped to this activity, so it survives configuration changes while the
        // activity is open.
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        viewModel = new ViewModelProvider(this, factory).get(RatingViewModel.class);
        RatingViewModel ratingViewModel = viewModel;
        if (ratingViewModel != null) {
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            ratingViewModel.initRatingData(resources);
        }
        FrameLayout frame = getBinding().frame;
        Intrinsics.checkNotNullExpressionValue(frame, "frame");
        // The frame stays hidden until a valid rating comes from the sheet and initRatingView
        // shows it.
        ViewUtilsKt.setGone(frame);
        showRatingSheet();
        // Both observers are tied to this activity's lifecycle, so they stop when it is destroyed.
        observeBottomSheetState();
        observeRatingLiveData();
    }

    public final void observeRatingLiveData() {
        RatingViewModel ratingViewModel = viewModel;
        if (ratingViewModel != null) {
            SingleEventLiveData ratingTrigger = ratingViewModel.getRatingTrigger();
            if (ratingTrigger != null) {
                ratingTrigger.observe(this, rating -> {
                    // Casts the raw event to Float and checks it is not null before unboxing. A
                    // null event throws here.
                    Float selectedRating = (Float) rating;
                    Intrinsics.checkNotNull(selectedRating);
                    onRatingSelected(selectedRating);
                });
            }
        }
    }

    public final void observeBottomSheetState() {
        RatingViewModel ratingViewModel = viewModel;
        if (ratingViewModel != null) {
            SingleEventLiveData dialogTrigger = ratingViewModel.getDialogTrigger();
            if (dialogTrigger != null) {
                // The event value is not read. Any emission closes the sheet and then the
                // activity.
                dialogTrigger.observe(this, shouldDismiss -> {
                    dismissBottomSheet();
                    dismissRating();
                });
            }
        }
    }

    /**
     * Below-minimum picks are dropped and the sheet stays open. Otherwise the value is stored and
     * the sheet closed, and the form is shown only if the ViewModel calls the value valid, so an
     * invalid pick leaves the frame hidden.
     */
    private final void onRatingSelected(float value) {
        RatingViewModel ratingViewModel = viewModel;
        if (ratingViewModel != null && ratingViewModel.isBelowMinimum(value)) {
            return;
        }

        rating = value;
        dismissBottomSheet();
        RatingViewModel ratingViewModel1 = viewModel;
        if (ratingViewModel1 != null && ratingViewModel1.isValidRating(rating)) {
            initRatingView();
        }
    }

}
