/*
 * Shows a dialog with a title and a description taken from its arguments, plus two text buttons
 * that both only dismiss it. newInstance stores the two strings in a Bundle. onCreate inflates the
 * view binding before the superclass runs, and onCreateView fills the views and wires the clicks
 * before delegating to the superclass.
 */
package app.dialog2;

import app.binding.DialogMessageBinding;

import app.dialog.BaseDialogFragment;

import app.image.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Generic MessageDialogFragment to be invoked from the context ranging from having the params
 *      title : the title of the dialog
 *      description: the paragraphical description of the dialog
 *      It has two buttons
 *          1. Positive button for which we just dismiss the dialog
 *          2. Negative button which currently doesn't do anything to pass back to the caller.
 */
public final class MessageDialogFragment extends BaseDialogFragment {
    /**
     * Single instance that holds the factory method.
     */
    public static final Companion Companion = new Companion();
    public static final int SPAN_COUNT = 8;

    /** Kotlin callers reach Companion.newInstance through this (the nested class hides the field). */
    public static MessageDialogFragment newInstance(String title, String description) {
        return Companion.newInstance(title, description);
    }
    /**
     * Null until onCreate; getBinding throws if it is read earlier.
     */
    public DialogMessageBinding binding;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Rejects null arguments. The keys must match the ones setupViews reads.
         */
        public MessageDialogFragment newInstance(String title, String description) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            MessageDialogFragment fragment = new MessageDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("dialog_title", title);
            bundle.putString("dialog_description", description);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    private void setupViews() {
        // When getCurrentDialog returns null, the text is left unset and neither button gets a
        // listener.
        Dialog dialog = getCurrentDialog();
        if (dialog != null) {
            // requireArguments throws IllegalStateException if the fragment was built without
            // newInstance.
            getBinding().dialogTitleTv.setText(requireArguments().getString("dialog_title"));
            getBinding().dialogDescriptionTv.setText(requireArguments().getString("dialog_description"));
            // Neither button reports to any caller; each only closes the dialog.
            getBinding().dialogPositiveTv.setOnClickListener(view -> {
                dialog.dismiss();
            });
            getBinding().dialogNegativeTv.setOnClickListener(view -> {
                dialog.dismiss();
            });
        }
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.dialog_message;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public View createContentView() {
        ConstraintLayout root = getBinding().getRoot();
        // Fails fast if the binding has no root view.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public boolean isCancelableDialog() {
        // Returns false: this dialog is not cancelable.
        return false;
    }

    public final DialogMessageBinding getBinding() {
        DialogMessageBinding localBinding = binding;
        if (localBinding != null) {
            return localBinding;
        }
        // Throws Kotlin's UninitializedPropertyAccessException, so the null return is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(DialogMessageBinding localBinding) {
        Intrinsics.checkNotNullParameter(localBinding, "<set-?>");
        binding = localBinding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Inflated with the activity's inflater and no parent. Setting it before super.onCreate
        // makes getBinding usable from that call onward.
        DialogMessageBinding inflatedBinding = DialogMessageBinding.inflate(requireActivity().getLayoutInflater());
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
