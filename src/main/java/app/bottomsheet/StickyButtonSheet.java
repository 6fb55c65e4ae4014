/*
 * A non-cancelable floating bottom sheet with a title, a description and one sticky primary
 * button. newInstance puts the texts and the button label into the fragment arguments.
 * onCreateView inflates the binding, and onViewCreated copies the arguments into the views and
 * attaches the click listener. The button is built lazily from the fragment's context and returned
 * to the base class as the content view.
 */
package app.bottomsheet;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.StickyButtonSheetBinding;

import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView;

public final class StickyButtonSheet extends FloatingBottomSheetFragment {
    public static final Companion Companion = new Companion(null);
    public static final int STABLE = 8;
    private StickyButtonSheetBinding binding;
    private View.OnClickListener clickListener;
    /**
     * Built on the first getButton call, which needs an attached context. The instance outlives
     * onDestroyView, so a recreated view reuses the same button.
     */
    private final Lazy buttonDelegate = LazyKt.lazy(() -> createButton(this));

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the two strings and the int under the keys populateViews reads back. A sheet
         * created without this has no arguments, and requireArguments throws when the views are
         * populated.
         */
        public final StickyButtonSheet newInstance(String title, String description, int buttonTextRes) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            StickyButtonSheet stickyButtonSheet = new StickyButtonSheet();
            Bundle bundle = new Bundle();
            bundle.putString("dialog_title", title);
            bundle.putString("dialog_description", description);
            bundle.putInt("button_text_res", buttonTextRes);
            stickyButtonSheet.setArguments(bundle);
            return stickyButtonSheet;
        }
    }

    private final LocoPrimaryStickyButtonView getButton() {
        return (LocoPrimaryStickyButtonView) this.buttonDelegate.getValue();
    }

    /**
     * A missing title or description key gives a null string, which a TextView shows as empty. The
     * listener is read only here, so setClickListener must run before onViewCreated; a later call
     * never reaches the button.
     */
    private final void populateViews() {
        TextView textView;
        TextView textView2;
        StickyButtonSheetBinding stickyButtonSheetBinding = this.binding;
        if (stickyButtonSheetBinding != null && (textView2 = stickyButtonSheetBinding.title) != null) {
            textView2.setText(requireArguments().getString("dialog_title"));
        }
        StickyButtonSheetBinding stickyButtonSheetBinding2 = this.binding;
        if (stickyButtonSheetBinding2 != null && (textView = stickyButtonSheetBinding2.description) != null) {
            textView.setText(requireArguments().getString("dialog_description"));
        }
        getButton().setText(requireArguments().getInt("button_text_res"));
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            getButton().setOnClickListener(onClickListener);
        }
    }

    private static final LocoPrimaryStickyButtonView createButton(StickyButtonSheet stickyButtonSheet) {
        Context requireContext = stickyButtonSheet.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        return new LocoPrimaryStickyButtonView(requireContext, null, 0, 6, null);
    }

    @Override
    public int getLayoutResId() {
        // Returns 0; the views are inflated from the binding in onCreateView instead.
        return 0;
    }

    @Override
    public ViewGroup getContentContainer() {
        // Null before onCreateView and after onDestroyView.
        StickyButtonSheetBinding stickyButtonSheetBinding = this.binding;
        if (stickyButtonSheetBinding != null) {
            return stickyButtonSheetBinding.getRoot();
        }
        return null;
    }

    @Override
    public View createContentView() {
        return getButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater rather than the inflater argument, and
        // with no parent.
        StickyButtonSheetBinding stickyButtonSheetBindingC = StickyButtonSheetBinding.inflate(getLayoutInflater());
        this.binding = stickyButtonSheetBindingC;
        setRootView(stickyButtonSheetBindingC != null ? stickyButtonSheetBindingC.getRoot() : null);
        initViews();
        return getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding and the stored listener, but the reused button still carries any
        // listener set on it earlier.
        this.binding = null;
        this.clickListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        populateViews();
        // Marks the sheet non-cancelable once its views are populated.
        setCancelable(false);
    }

    /** Companion.newInstance, for Kotlin callers (the Java field Companion hides the companion there). */
    public static StickyButtonSheet newInstance(String title, String description, int buttonTextRes) {
        return Companion.newInstance(title, description, buttonTextRes);
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // Only stores the listener; populateViews applies it, so call this before the view is
        // created.
        this.clickListener = clickListener;
    }
}
