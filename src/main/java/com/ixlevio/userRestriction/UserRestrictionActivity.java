/*
 * Shows a stored access restriction. It reads a JSON string from preferences, parses it with the
 * store's Gson into a UserRestrictionResponseModel, and puts the schedule's start time into a
 * formatted message. onCreate and onNewIntent run the same two steps in the same order:
 * readShowRefreshExtra, then loadRestriction. That order matters because the button's visibility
 * depends on the extra. The action button asks the base navigator to refresh and then closes the
 * screen.
 */
package com.ixlevio.userRestriction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.BaseActivity2;
import app.binding.UserRestrictionBinding;
import app.image.AppResourceIds;
import app.injection2.AppComponentHolder;
import dagger.Lazy;
import app.storage.PrefsStore;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.newWidgets.LocoPrimaryButton;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserRestrictionActivity extends BaseActivity2 {
    public static final UserRestrictionActivity.Companion companion = new UserRestrictionActivity.Companion((DefaultConstructorMarker)null);
    public static final int MOTION_STATUS_UNKNOWN = 8;
    private UserRestrictionBinding binding;
    /**
     * The constructor's injection fills this field. Reads go through getSharedPref, which throws
     * if injection never set it.
     */
    @NotNull
    public Lazy sharedPref;
    private boolean showRefresh;
    @Nullable
    private UserRestrictionResponseModel restrictionModel;

    public UserRestrictionActivity() {
        // Injection runs in the constructor, before onCreate, so sharedPref is ready by the time
        // loadRestriction reads it.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    private final void readShowRefreshExtra() {
        // Defaults to true, so the button shows unless the intent passes false explicitly.
        this.showRefresh = this.getIntent().getBooleanExtra("show_refresh", true);
    }

    private final void loadRestriction() {
        PrefsStore prefsStore = (PrefsStore)this.getSharedPref().get();
        String json = prefsStore.getStringValue("user_restriction_access_control", "");
        UserRestrictionResponseModel model;
        // Any parse exception, such as malformed JSON, is swallowed and leaves the model null. The
        // message is then formatted with a null start time rather than failing.
        try {
            model = prefsStore.getGson().fromJson(json, UserRestrictionResponseModel.class);
        } catch (Exception ignored) {
            model = null;
        }

        this.restrictionModel = model;
        // startTime stays null unless both the model and its access schedule exist.
        String startTime = null;
        if (model != null) {
            AccessSchedule accessSchedule = model.getAccessSchedule();
            if (accessSchedule != null) {
                startTime = accessSchedule.getStartTime();
            }
        }

        TextView messageText = null;
        // Each view step rereads the nullable binding. After onDestroy the steps are skipped
        // instead of touching a released layout.
        UserRestrictionBinding currentBinding = this.binding;
        if (currentBinding != null) {
            messageText = currentBinding.messageText;
        }

        if (messageText != null) {
            messageText.setText((CharSequence)this.getString(AppResourceIds.restrictionTimeFormat, new Object[]{startTime}));
        }

        LocoPrimaryButton button;
        currentBinding = this.binding;
        if (currentBinding != null) {
            button = currentBinding.actionButton;
            if (button != null) {
                // Visibility follows the showRefresh value read just before this method ran.
                ViewUtilsKt.setVisibilityOrHide((View)button, this.showRefresh, false);
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            button = currentBinding.actionButton;
            if (button != null) {
                // setOnClickListener replaces any earlier listener, so calling loadRestriction
                // again does not stack handlers.
                button.setOnClickListener(view -> onActionButtonClicked(this, view));
            }
        }
    }

    private static final void onActionButtonClicked(UserRestrictionActivity activity, View view) {
        // Refresh is requested first, while the activity is still alive, and then the screen
        // finishes.
        activity.getActivityNavigator().refresh(activity);
        activity.finish();
    }

    @NotNull
    public final Lazy getSharedPref() {
        Lazy prefs = this.sharedPref;
        // Throws Kotlin's uninitialized-property exception rather than returning null when
        // injection did not set the field.
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        }

        return prefs;
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = UserRestrictionBinding.inflate(this.getLayoutInflater());
        UserRestrictionBinding currentBinding = this.binding;
        this.setContentView(currentBinding != null ? currentBinding.getRoot() : null);
        this.readShowRefreshExtra();
        this.loadRestriction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing both fields means a later call finds a null binding and skips all view work.
        this.binding = (UserRestrictionBinding)null;
        this.restrictionModel = null;
    }

    @Override
    protected void onNewIntent(@NotNull Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds the message and the button from current preferences, the same way onCreate
        // does.
        this.readShowRefreshExtra();
        this.loadRestriction();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
