/*
 * Shows a cancelable confirmation dialog whose content is ConfirmDialogBinding's root view. The
 * binding is inflated in onCreate, then onCreateView wires the cancel and confirm buttons and
 * fills the description with an inline icon. Confirming notifies the host activity when it
 * implements ConfirmListener, and both buttons then cancel the dialog.
 */
package app.language.ui;

import com.ixlevio.R;
import app.binding.ConfirmDialogBinding;
import app.dialog.BaseDialogFragment;
import app.ui.extensions.ViewUtilsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogFragment extends BaseDialogFragment {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public static final int version = 8;
    public ConfirmDialogBinding binding;

    public ConfirmDialogFragment() {
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public View createContentView() {
        // getBinding throws if onCreate has not yet inflated the binding, so this must run after
        // onCreate.
        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return (View)root;
    }

    @Override
    public boolean isCancelableDialog() {
        return true;
    }

    public final ConfirmDialogBinding getBinding() {
        ConfirmDialogBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            // This throws UninitializedPropertyAccessException; the null return after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public final void setBinding(ConfirmDialogBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated with the activity's inflater before super.onCreate, so it
        // already exists when the base class's onCreate runs.
        ConfirmDialogBinding inflated = ConfirmDialogBinding.inflate(this.requireActivity().getLayoutInflater());
        this.setBinding(inflated);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.bindListeners();
        // The description text is set before the span call, which then gets the view, the
        // [three_dot_icon] token, the ic_three_dot drawable and bottom alignment.
        this.getBinding().descriptionTv.setText((CharSequence)this.getString(R.string.confirm_dialog_description));
        TextView descriptionTv = this.getBinding().descriptionTv;
        Intrinsics.checkNotNullExpressionValue(descriptionTv, "descriptionTv");
        ViewUtilsKt.addImageSpanAfterText(descriptionTv, "[three_dot_icon]", R.drawable.ic_three_dot, android.text.style.DynamicDrawableSpan.ALIGN_BOTTOM);
        // The base class's view is returned here; the binding root reaches the dialog only through
        // createContentView.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private final void bindListeners() {
        ConfirmDialogFragment dialog = this;
        this.getBinding().cancelButton.setOnClickListener((view) -> {
            onCancelClick(dialog, view);
        });
        this.getBinding().confirmButton.setOnClickListener((view) -> {
            onConfirmClick(dialog, view);
        });
    }

    private static final void onCancelClick(ConfirmDialogFragment dialog, View it) {
        dialog.requireDialog().cancel();
    }

    /**
     * The listener is looked up on the host activity at click time; a host that does not implement
     * ConfirmListener gets no callback, but the dialog still closes.
     */
    private static final void onConfirmClick(ConfirmDialogFragment dialog, View it) {
        FragmentActivity activity = dialog.requireActivity();
        ConfirmListener listener = null;
        if (activity instanceof ConfirmListener){
            listener = (ConfirmListener) activity;
        }

        if (listener != null) {
            listener.onConfirm();
        }

        dialog.requireDialog().cancel();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
