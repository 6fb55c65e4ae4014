/*
 * Shows a non-cancelable confirmation dialog with a title, a description and two buttons, all read
 * from the argument Bundle that Companion.newInstance builds. onCreateView inflates the binding
 * and then calls configureDialog. That clears the window background, applies margins to the card,
 * fills the texts and colour through bindContent and wires both buttons through bindButtons.
 * Either button dismisses the dialog and then reports the click to the optional
 * ButtonClickListener.
 */
package ui.dialog;

import app.binding.ConfirmationDialogBinding;

import app.dialog.BaseDialogFragment;

import app.image.LayoutIds;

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

import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;

public final class ConfirmationDialogFragment extends BaseDialogFragment {
    /**
     * The single shared Companion, built through the marker constructor because the no-argument
     * one is private.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Stays null until setButtonClickListener is called; the click handlers then skip the callback
     * but still dismiss.
     */
    private ButtonClickListener listener;

    @NonNull
    public ConfirmationDialogBinding binding;

    @NonNull
    public final ConfirmationDialogBinding getBinding() {
        // Throws Kotlin's uninitialized-property exception while binding is null, for example if
        // configureDialog runs before onCreateView has inflated the view.
        ConfirmationDialogBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return current;
    }

    public final void setBinding(@NonNull ConfirmationDialogBinding binding) {
        this.binding = binding;
    }

    public final void setButtonClickListener(@NonNull ButtonClickListener buttonClickListener) {
        this.listener = buttonClickListener;
    }

    /**
     * Does nothing when getCurrentDialog returns null, so no texts, colour or click listeners are
     * bound in that case. The binding must already be set, because the card lookup and both bind
     * steps go through getBinding.
     */
    public final void configureDialog() {
        Dialog dialog = (ConfirmationDialogFragment.this).getCurrentDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(17170445);
            }

            LocoConstraintLayoutCard dialogCardLayout = ConfirmationDialogFragment.this.getBinding().dialogCardLayout;
            ConfirmationDialogFragment.this.applyHorizontalMargins(dialogCardLayout);
            ConfirmationDialogFragment.this.bindContent();
            ConfirmationDialogFragment.this.bindButtons();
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
        this.setBinding(ConfirmationDialogBinding.inflate(this.requireActivity().getLayoutInflater()));
        // Must follow setBinding: configureDialog reads the binding through getBinding, which
        // would throw while it is still unset.
        this.configureDialog();
        return this.getBinding().getRoot();
    }

    /**
     * Every missing string argument becomes an empty text rather than null, so a fragment built
     * with a null dialogTitle shows an empty title. The primary colour comes from getInt, which
     * yields 0 when the key is absent.
     */
    private final void bindContent() {
        ConfirmationDialogBinding viewBinding = getBinding();
        String title = this.requireArguments().getString("dialog_title");
        String defaultTitle = title != null ? title : "";
        viewBinding.dialogTitleTv.setText(defaultTitle);
        TextView descriptionView = viewBinding.dialogDescriptionTv;
        String description = this.requireArguments().getString("dialog_description");
        String defaultDescription = description != null ? description : "";
        descriptionView.setText(defaultDescription);
        TextView buttonView = viewBinding.dualButtons.getPrimaryButton();
        String buttonText = this.requireArguments().getString("primary_button_text");
        String defaultPositiveButtonText = buttonText != null ? buttonText : "";
        buttonView.setText(defaultPositiveButtonText);
        buttonView = viewBinding.dualButtons.getSecondaryButton();
        buttonText = this.requireArguments().getString("secondary_button_text");
        CharSequence text = buttonText != null ? buttonText : "";
        buttonView.setText(text);
        viewBinding.dualButtons.getPrimaryButton().setButtonBackgroundColor(this.requireArguments().getInt("primary_button_color"));
    }

    /**
     * Both handlers capture this fragment and read listener only at click time. A listener set
     * after the view is created is therefore still used.
     */
    private final void bindButtons() {
        this.getBinding().dualButtons.getPrimaryButton().setOnClickListener(view -> onPrimaryClicked(this, view));
        this.getBinding().dualButtons.getSecondaryButton().setOnClickListener(view -> onSecondaryClicked(this, view));
    }

    /**
     * Dismisses before notifying, so the callback runs with the dialog already on its way out;
     * with no listener the click only dismisses.
     */
    private static final void onPrimaryClicked(ConfirmationDialogFragment fragment, View it) {
        fragment.dismiss();
        ButtonClickListener clickListener = fragment.listener;
        if (clickListener != null) {
            clickListener.onPrimaryClick();
        }

    }

    /**
     * Same as onPrimaryClicked, calling onSecondaryClick after the dismiss.
     */
    private static final void onSecondaryClicked(ConfirmationDialogFragment fragment, View it) {
        fragment.dismiss();
        ButtonClickListener clickListener = fragment.listener;
        if (clickListener != null) {
            clickListener.onSecondaryClick();
        }

    }

    /** Kotlin callers reach Companion.newInstance through this. */
    public static ConfirmationDialogFragment newInstance(String description, String dialogTitle, String primaryButtonCT, String secondaryButtonCT, int primaryButtonColor) {
        return Companion.newInstance(description, dialogTitle, primaryButtonCT, secondaryButtonCT, primaryButtonColor);
    }

    public static final class Companion {
        /**
         * Packs the texts and colour under the keys bindContent reads back. The nullable texts may
         * be stored as null, which bindContent turns into empty strings.
         */
        @NonNull
        public final ConfirmationDialogFragment newInstance(@NonNull String description, @Nullable String dialogTitle, @Nullable String primaryButtonCT, @Nullable String secondaryButtonCT, int primaryButtonColor) {
            ConfirmationDialogFragment fragment =
                    new ConfirmationDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("dialog_description", description);
            arguments.putString("dialog_title", dialogTitle);
            arguments.putString("primary_button_text", primaryButtonCT);
            arguments.putString("secondary_button_text", secondaryButtonCT);
            arguments.putInt("primary_button_color", primaryButtonColor);
            fragment.setArguments(arguments);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Each method is called once per click, after the dialog has been dismissed.
     */
    public interface ButtonClickListener {
        void onSecondaryClick();

        void onPrimaryClick();
    }
}
