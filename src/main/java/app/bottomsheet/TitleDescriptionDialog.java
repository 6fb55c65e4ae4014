/*
 * A bottom sheet that shows a title and a description from its arguments, plus a close control
 * that dismisses it. newInstance packs the two strings into the arguments. onCreateView inflates
 * the binding and hands its root to the base class, and onViewCreated fills in the texts and wires
 * the close click.
 */
package app.bottomsheet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.TitleDescriptionBinding;

import app.image.LayoutIds2;

public final class TitleDescriptionDialog extends BaseBottomSheetFragment {
    public static final Companion Companion = new Companion(null);
    public static final int STABLE = 8;
    private TitleDescriptionBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The keys match the ones bindContent reads. A dialog created without this has no
         * arguments, and requireArguments throws in bindContent.
         */
        public final TitleDescriptionDialog newInstance(String title, String description) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            TitleDescriptionDialog titleDescriptionDialog = new TitleDescriptionDialog();
            Bundle bundle = new Bundle();
            bundle.putString("dialog_title", title);
            bundle.putString("dialog_description", description);
            titleDescriptionDialog.setArguments(bundle);
            return titleDescriptionDialog;
        }
    }

    /**
     * Each view is set only when the binding and that view are non-null. A missing key gives null
     * text, which shows as empty.
     */
    private final void bindContent() {
        TextView textView;
        TextView textView2;
        View view;
        TitleDescriptionBinding titleDescriptionBinding = this.binding;
        if (titleDescriptionBinding != null && (textView2 = titleDescriptionBinding.title) != null) {
            textView2.setText(requireArguments().getString("dialog_title"));
        }
        TitleDescriptionBinding titleDescriptionBinding2 = this.binding;
        if (titleDescriptionBinding2 != null && (textView = titleDescriptionBinding2.description) != null) {
            textView.setText(requireArguments().getString("dialog_description"));
        }
        TitleDescriptionBinding titleDescriptionBinding3 = this.binding;
        if (titleDescriptionBinding3 != null && (view = titleDescriptionBinding3.close) != null) {
            view.setOnClickListener(view2 -> onCloseClicked(view2));
        }
    }

    private final void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public int getLayoutResId3() {
        // Returns this resource id while getLayoutResId returns 0; the views themselves come from
        // the binding in onCreateView.
        return LayoutIds2.titleDescriptionDialog;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the inflater argument with no parent, unlike StickyButtonSheet.
        TitleDescriptionBinding titleDescriptionBindingC = TitleDescriptionBinding.inflate(inflater);
        this.binding = titleDescriptionBindingC;
        setRootView(titleDescriptionBindingC != null ? titleDescriptionBindingC.getRoot() : null);
        initViews();
        return getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views after onDestroyView; the close listener goes with
        // them.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Content is bound after super.onViewCreated returns. Cancelability keeps its default
        // here, unlike StickyButtonSheet.
        bindContent();
    }
}
