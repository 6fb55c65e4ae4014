/*
 * Shows a dialog with a title, a message next to a checkbox, and two text buttons, all filled from
 * strings held in the fragment's arguments. newInstance packs the four strings into a Bundle under
 * the keys that setupViews later reads. onCreate inflates the view binding before the superclass
 * runs, and onCreateView fills the views and wires the clicks before delegating. Each button
 * reports to the host activity only when the activity implements CheckboxDialogListener, then
 * dismisses the dialog.
 */
package app.dialog2;

import app.binding.DialogCheckboxBinding;

import app.dialog.BaseDialogFragment;

import app.image.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.newWidgets.LocoCheckBox;

/**
 * Generic CheckboxDialogFragment to be invoked from the context ranging from having the params
 *      title : the title of the dialog
 *      checkBoxMessage : Message involved with the checkbox
 *      positiveButton : button that reports the checkbox state when clicked on
 *      negativeButton: button that reports a negative click when clicked on
 */
public final class CheckboxDialogFragment extends BaseDialogFragment {
    /**
     * Single instance that holds the factory method.
     */
    public static final Companion Companion = new Companion();

    /** Kotlin callers' form of Companion.newInstance (the nested class hides the field from Kotlin). */
    public static CheckboxDialogFragment newInstance(String title, String checkBoxMessage, String positiveButton, String negativeButton) {
        return Companion.newInstance(title, checkBoxMessage, positiveButton, negativeButton);
    }
    public static final int SPAN_COUNT = 8;
    /**
     * Null until onCreate; reading it through getBinding before then throws.
     */
    public DialogCheckboxBinding binding;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Rejects null arguments. The Bundle keys must match the ones setupViews reads.
         */
        public CheckboxDialogFragment newInstance(String title, String checkBoxMessage, String positiveButton, String negativeButton) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(checkBoxMessage, "checkBoxMessage");
            Intrinsics.checkNotNullParameter(positiveButton, "positiveButton");
            Intrinsics.checkNotNullParameter(negativeButton, "negativeButton");
            CheckboxDialogFragment fragment = new CheckboxDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("dialog_title", title);
            bundle.putString("dialog_checkbox_text", checkBoxMessage);
            bundle.putString("dialog_positive_button_text", positiveButton);
            bundle.putString("dialog_negative_button_text", negativeButton);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    private void setupViews() {
        // When getCurrentDialog returns null, nothing is filled in and no click listeners are set.
        Dialog dialog = getCurrentDialog();
        if (dialog != null) {
            LocoCheckBox checkbox = getBinding().dialogCheckbox;
            Intrinsics.checkNotNullExpressionValue(checkbox, "dialogCheckbox");
            LocoBrandColorTextView positiveTextView = getBinding().dialogPositiveTv;
            Intrinsics.checkNotNullExpressionValue(positiveTextView, "dialogPositiveTv");
            LocoBrandColorTextView negativeTextView = getBinding().dialogNegativeTv;
            Intrinsics.checkNotNullExpressionValue(negativeTextView, "dialogNegativeTv");

            // requireArguments throws IllegalStateException if the fragment was built without
            // newInstance.
            getBinding().dialogTitleTv.setText(requireArguments().getString("dialog_title"));
            checkbox.setText(requireArguments().getString("dialog_checkbox_text"));
            positiveTextView.setText(requireArguments().getString("dialog_positive_button_text"));
            negativeTextView.setText(requireArguments().getString("dialog_negative_button_text"));

            positiveTextView.setOnClickListener(view -> {
                // The host is looked up on each click, so the listener is whichever activity is
                // attached at that moment.
                FragmentActivity activity = requireActivity();
                CheckboxDialogListener listener = null;
                if (activity instanceof CheckboxDialogListener) {
                    listener = (CheckboxDialogListener) activity;
                }
                if (listener != null) {
                    // Passes the checkbox state as it is at the moment of the click.
                    listener.onPositiveClick(checkbox.isChecked());
                }
                // Dismisses whether or not a listener was found.
                dialog.dismiss();
            });
            negativeTextView.setOnClickListener(view -> {
                FragmentActivity activity = requireActivity();
                CheckboxDialogListener listener = null;
                if (activity instanceof CheckboxDialogListener) {
                    listener = (CheckboxDialogListener) activity;
                }
                if (listener != null) {
                    // Unlike the positive button, this reports no checkbox state.
                    listener.onNegativeClick();
                }
                dialog.dismiss();
            });
        }
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.dialog_checkbox;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public View createContentView() {
        // This is the root of the binding inflated in onCreate.
        return getBinding().getRoot();
    }

    @Override
    public boolean isCancelableDialog() {
        // Returns false: this dialog is not cancelable.
        return false;
    }

    public final DialogCheckboxBinding getBinding() {
        DialogCheckboxBinding localBinding = binding;
        if (localBinding != null) {
            return localBinding;
        }
        // Throws Kotlin's UninitializedPropertyAccessException, so the null return is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(DialogCheckboxBinding localBinding) {
        Intrinsics.checkNotNullParameter(localBinding, "<set-?>");
        binding = localBinding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Inflated with the activity's inflater and no parent. Setting it before super.onCreate
        // makes getBinding usable from that call onward.
        DialogCheckboxBinding inflatedBinding = DialogCheckboxBinding.inflate(requireActivity().getLayoutInflater());
        setBinding(inflatedBinding);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Views are filled before the superclass builds the returned view.
        setupViews();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
