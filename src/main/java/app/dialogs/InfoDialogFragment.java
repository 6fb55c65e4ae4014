/*
 * Shows a bottom sheet with one description text and a close button. newInstance stores a string
 * resource id in the fragment's arguments. onCreateView inflates the binding and hands its root to
 * the base class. onViewCreated reads that id into the description view and wires the close
 * button, and onDestroyView drops the binding. The text id must therefore be in the arguments
 * before the view is built.
 */
package app.dialogs;

import app.binding.InfoDialogBinding;

import app.bottomsheet.BaseBottomSheetFragment;

import app.image.LayoutIds2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Generic information dialog.
 */
public final class InfoDialogFragment extends BaseBottomSheetFragment {
    public static final Companion Companion = new Companion(null);
    public static final int SPAN_COUNT = 8;
    /**
     * Non-null only between onCreateView and onDestroyView, so each use checks it for null first.
     */
    private InfoDialogBinding binding;

    private final void bindDescription() {
        TextView description;
        InfoDialogBinding infoDialogBinding = this.binding;
        if (!(infoDialogBinding == null || (description = infoDialogBinding.tvDescription) == null)) {
            // The stored int goes to TextView.setText(int), so it is treated as a string resource
            // id; requireArguments throws if the fragment has no arguments bundle.
            description.setText(InfoDialogFragment.this.requireArguments().getInt("Dialog Description"));
        }
        InfoDialogBinding infoDialogBinding2 = this.binding;
        View view = infoDialogBinding2 != null ? infoDialogBinding2.btnClose : null;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener(){

                @Override
                public final void onClick(View view) {
                    InfoDialogFragment fragment = InfoDialogFragment.this;
                    InfoDialogFragment.onCloseClicked(fragment, view);
                }
            });
        }
    }

    private static final void onCloseClicked(InfoDialogFragment fragment, View view) {
        fragment.dismiss();
    }

    @Override
    public int getLayoutResId3() {
        return LayoutIds2.bottom_sheet_dialog;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates from the activity's inflater rather than the one passed in, and with no parent,
        // so the container argument is not used here.
        this.binding = InfoDialogBinding.inflate(this.requireActivity().getLayoutInflater());
        setRootView(binding != null ? binding.getRoot() : null);
        initViews();
        return getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references so the fragment keeps no views after they are destroyed.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        bindDescription();
    }

    /** The form Kotlin callers use. */
    public static InfoDialogFragment newInstance(int desc) {
        return Companion.newInstance(desc);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * New instance info dialog fragment.
         *
         * @param desc the desc
         * @return the info dialog fragment
         */
        public final InfoDialogFragment newInstance(int desc) {
            InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
            Bundle bundle = new Bundle();
            // This key must match the one bindDescription reads back.
            bundle.putInt("Dialog Description", desc);
            infoDialogFragment.setArguments(bundle);
            return infoDialogFragment;
        }
    }
}
