/*
 * Shows a non-cancelable status dialog whose icon, title, description and buttons depend on the
 * argument Bundle written by Companion.newInstance. onCreateView inflates the binding and calls
 * configureDialog. That clears the window background, sets card margins, fills the view in
 * bindContent and attaches click handlers to both the single positive button and the dual buttons.
 * bindContent picks the icon and default title from the dialog_state value, then shows either the
 * dual buttons or the positive button and hides the other. Clicks go to an optional
 * ButtonClickListener; only the positive button also dismisses the dialog.
 */
package ui.dialog;

import app.binding.StatusDialogBinding;

import app.dialog.BaseDialogFragment;

import app.image.AppResourceIds;
import app.image.DrawableIds;
import app.image.LayoutIds;

import app.ui.extensions.StringExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixlevio.common.newWidgets.BrandColourLottieAnimationView;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;

public class StatusDialogFragment extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    @NonNull
    public StatusDialogBinding binding;
    /**
     * Optional; while it is null, clicks on the dual buttons do nothing and the positive button
     * only dismisses.
     */
    private ButtonClickListener listener;

    @NonNull
    public final StatusDialogBinding getBinding() {
        // Throws Kotlin's uninitialized-property exception while binding is null, that is, before
        // onCreateView has called setBinding.
        StatusDialogBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return current;
    }

    public final void setBinding(@NonNull StatusDialogBinding binding) {
        this.binding = binding;
    }

    public final void setButtonClickListener(@NonNull ButtonClickListener buttonClickListener) {
        this.listener = buttonClickListener;
    }

    /**
     * Open for overriding, unlike the other methods. Binds nothing when getCurrentDialog is null.
     * Otherwise both click setups run whatever bindContent chose to show, so hidden buttons still
     * carry handlers.
     */
    public void configureDialog() {
        Dialog dialog = this.getCurrentDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }

            LocoConstraintLayoutCard dialogCardLayout = this.getBinding().dialogCardLayout;
            this.applyHorizontalMargins(dialogCardLayout);
            this.bindContent();
            this.bindPositiveButton();
            this.bindDualButtons();
        }
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.base_dialog;
    }

    @Override
    public boolean isCancelableDialog() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the activity's inflater; the dialog is configured before the view is returned
        this.setBinding(StatusDialogBinding.inflate(this.requireActivity().getLayoutInflater()));
        // Must come after setBinding, because every step of configureDialog goes through
        // getBinding.
        this.configureDialog();
        return this.getBinding().getRoot();
    }

    // Shows the static icon and hides the loader animation
    private final void showStatusIcon() {
        StatusDialogBinding viewBinding = getBinding();
        BrandColourLottieAnimationView lottieAnimation = viewBinding.lottieAnimation;
        ViewUtilsKt.setGone(lottieAnimation);
        LocoImageView dialogIconIv = viewBinding.dialogIconIv;
        ViewUtilsKt.makeVisible(dialogIconIv);
    }

    private final void bindContent() {
        // The three-way branch only chooses iconRes and defaultTitle. Any state other than
        // "success" or "failure", including "loader" or null, gives no icon and an empty default
        // title. showStatusIcon runs in every branch, so the animation starts out hidden.
        boolean isSuccess = Intrinsics.areEqual(this.requireArguments().getString("dialog_state"), "success");
        Integer iconRes;
        String defaultTitle;
        if (isSuccess) {
            iconRes = DrawableIds.ic_status_success;
            defaultTitle = this.getString(AppResourceIds.status_success_title);
            showStatusIcon();
        } else if (Intrinsics.areEqual(this.requireArguments().getString("dialog_state"), "failure")) {
            iconRes = DrawableIds.ic_status_failure;
            defaultTitle = this.getString(AppResourceIds.status_failure_title);
            showStatusIcon();
        } else {
            showStatusIcon();
            iconRes = null;
            defaultTitle = "";
        }
        // The loader state replaces the icon with the animation
        if (Intrinsics.areEqual(this.requireArguments().getString("dialog_state"), "loader")) {
            StatusDialogBinding viewBinding = getBinding();
            LocoImageView dialogIconIv = viewBinding.dialogIconIv;
            ViewUtilsKt.setInvisible(dialogIconIv);
            BrandColourLottieAnimationView lottieAnimation = viewBinding.lottieAnimation;
            ViewUtilsKt.makeVisible(lottieAnimation);
        } else if (iconRes != null) {
            getBinding().dialogIconIv.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), iconRes));
        } else {
            LocoImageView dialogIconIv = getBinding().dialogIconIv;
            ViewUtilsKt.setGone(dialogIconIv);
        }
        TextView titleView = getBinding().dialogTitleTv;
        String title = this.requireArguments().getString("dialog_title");
        // A dialog_title argument overrides the state's default; for "success" with a null title,
        // the text falls back to the status_success_title string.
        titleView.setText(title != null ? title : defaultTitle);
        // The description is passed through as stored, without the empty-string fallback used for
        // the other texts.
        getBinding().dialogDescriptionTv.setText(this.requireArguments().getString("dialog_description"));
        // getBoolean defaults to false, so a Bundle without the key shows the single positive
        // button. With dual buttons on, the positive button is hidden and null button texts become
        // empty strings. The early return then skips the positive-button setup below.
        if (this.requireArguments().getBoolean("show_dual_buttons", false)) {
            StatusDialogBinding viewBinding = getBinding();
            LocoDualHorizontalButtons dualButtons = viewBinding.dualButtons;
            ViewUtilsKt.makeVisible(dualButtons);
            LocoPrimaryButton dialogPositiveButton = viewBinding.dialogPositiveButton;
            ViewUtilsKt.setGone(dialogPositiveButton);
            TextView primaryButton = viewBinding.dualButtons.getPrimaryButton();
            String primaryText = this.requireArguments().getString("primary_button_text");
            primaryButton.setText(primaryText == null ? "" : primaryText);
            TextView secondaryButton = viewBinding.dualButtons.getSecondaryButton();
            String secondaryText = this.requireArguments().getString("secondary_button_text");
            secondaryButton.setText(secondaryText != null ? secondaryText : "");
            return;
        }
        // The positive button always takes its label from the status_positive_button resource with
        // each word capitalized; no argument changes it.
        TextView positiveButton = getBinding().dialogPositiveButton;
        String positiveText = this.getString(AppResourceIds.status_positive_button);
        positiveButton.setText(StringExtensionsKt.capitalizeWords(positiveText));
        LocoDualHorizontalButtons dualButtons = getBinding().dualButtons;
        ViewUtilsKt.setGone(dualButtons);
    }

    private final void bindPositiveButton() {
        this.getBinding().dialogPositiveButton.setOnClickListener(view -> onPositiveClicked(this, view));
    }

    private final void bindDualButtons() {
        this.getBinding().dualButtons.getPrimaryButton().setOnClickListener(view -> onPrimaryClicked(this, view));
        this.getBinding().dualButtons.getSecondaryButton().setOnClickListener(view -> onSecondaryClicked(this, view));
    }

    /**
     * The listener runs before dismiss, so it is called while the dialog is still showing; without
     * a listener the click only dismisses.
     */
    private static final void onPositiveClicked(StatusDialogFragment fragment, View it) {
        ButtonClickListener clickListener = fragment.listener;
        if (clickListener != null) {
            clickListener.onPositiveClick();
        }

        fragment.dismiss();
    }

    /**
     * Neither dual-button handler dismisses the dialog. Closing it after onPrimaryClick or
     * onSecondaryClick is left to the listener, and with no listener the click has no effect.
     */
    private static final void onPrimaryClicked(StatusDialogFragment fragment, View it) {
        ButtonClickListener clickListener = fragment.listener;
        if (clickListener != null) {
            clickListener.onPrimaryClick();
        }

    }

    private static final void onSecondaryClicked(StatusDialogFragment fragment, View it) {
        ButtonClickListener clickListener = fragment.listener;
        if (clickListener != null) {
            clickListener.onSecondaryClick();
        }

    }

    /** The form Kotlin callers use: the optional button texts left out. */
    public static StatusDialogFragment newInstance(String status, String description, String dialogTitle, boolean showDualButtons) {
        return Companion.newInstance(status, description, dialogTitle, showDualButtons, null, null);
    }

    /** The same with the button texts (the billing setup's leave-confirmation). */
    public static StatusDialogFragment newInstance(String status, String description, String dialogTitle, boolean showDualButtons, String primaryButtonText, String secondaryButtonText) {
        return Companion.newInstance(status, description, dialogTitle, showDualButtons, primaryButtonText, secondaryButtonText);
    }

    public static final class Companion {

        // Fills in defaults for the optional arguments whose bits are set in the mask
        public static StatusDialogFragment newInstance$default(StatusDialogFragment.Companion companion, String status, String description, String dialogTitle, boolean showDualButtons, String primaryButtonText, String secondaryButtonText, int mask, Object marker) {
            // Bits 4, 8, 16 and 32 stand for the third to sixth parameters; bits 1 and 2 would be
            // status and description, which have no default here. For example, mask 48 (16 + 32)
            // clears only the two button texts, while 60 resets all four to null, false, null and
            // null.
            if ((mask & 4) != 0) {
                dialogTitle = null;
            }

            if ((mask & 8) != 0) {
                showDualButtons = false;
            }

            if ((mask & 16) != 0) {
                primaryButtonText = null;
            }

            if ((mask & 32) != 0) {
                secondaryButtonText = null;
            }

            return companion.newInstance(status, description, dialogTitle, showDualButtons, primaryButtonText, secondaryButtonText);
        }

        /**
         * Stores every parameter as given, nulls included, under the keys bindContent reads.
         * status must equal "success", "failure" or "loader" exactly for the matching icon and
         * title to appear.
         */
        @NonNull
        public final StatusDialogFragment newInstance(@NonNull String status, @NonNull String description, @Nullable String dialogTitle, boolean showDualButtons, @Nullable String primaryButtonText, @Nullable String secondaryButtonText) {
            StatusDialogFragment fragment = new StatusDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("dialog_state", status);
            arguments.putString("dialog_description", description);
            arguments.putString("dialog_title", dialogTitle);
            arguments.putBoolean("show_dual_buttons", showDualButtons);
            arguments.putString("primary_button_text", primaryButtonText);
            arguments.putString("secondary_button_text", secondaryButtonText);
            fragment.setArguments(arguments);
            return fragment;
        }

        private Companion() {
        }

        /**
         * Only delegates to the private constructor; the static Companion field calls it with a
         * null marker.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * onPositiveClick answers the single button, and onPrimaryClick and onSecondaryClick the dual
     * pair; only onPositiveClick is followed by a dismiss.
     */
    public interface ButtonClickListener {
        void onPositiveClick();

        void onSecondaryClick();

        void onPrimaryClick();
    }
}
