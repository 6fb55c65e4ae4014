/*
 * Shows a small dialog that offers camera, gallery and file as attachment sources. newInstance
 * stores an AttachmentSource ordinal in the arguments. onCreateDialog inflates the binding and
 * hides the row the requested source excludes. It then wires each row to report a PickerAction and
 * cancel the dialog, styles the icons, and wraps the root in an untitled Dialog with a transparent
 * window. The listener comes from setPickerListener and may be null, in which case a tap only
 * closes the dialog.
 */
package picker;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.attachment.picker.AttachmentSource;
import app.binding.DialogPickerBinding;
import app.dialog.BaseDialogFragment;
import app.image.ColorRes;
import app.image.DimenRes;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SourceDialog extends BaseDialogFragment {

    // ─────────────────────────────────────────────────────────
    // Companion
    // ─────────────────────────────────────────────────────────

    public static final Factory Companion = new Factory(null);

    /**
     * Companion holder; newInstance builds the dialog together with its source argument.
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * args is compared with the CAMERAGALLERY and CAMERAFILE ordinals in onCreateDialog; any
         * other value leaves all three rows visible.
         */
        public final SourceDialog newInstance(int args) {
            SourceDialog dialog = new SourceDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("SOURCE_FILE_PICKER", args);
            dialog.setArguments(bundle);
            return dialog;
        }

        private Factory() {
        }
    }

    public static final int ROW_SPACING = 8;

    // ─────────────────────────────────────────────────────────
    // Fields
    // ─────────────────────────────────────────────────────────

    public DialogPickerBinding binding;

    /**
     * Null until setPickerListener is called; each row's click handler checks it before invoking
     * it.
     */
    private Function1<PickerAction, Unit> pickerListener;

    // ─────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Every later step in this method reads the binding, so it is set first.
        setBinding(DialogPickerBinding.inflate(requireActivity().getLayoutInflater()));

        // Hide the option that the requested source does not offer
        if (requireArguments().getInt("SOURCE_FILE_PICKER") == AttachmentSource.CAMERAGALLERY.ordinal()) {
            // Example: CAMERAGALLERY hides the file row, leaving camera and gallery.
            LinearLayout fileLl = getBinding().fileLl;
            Intrinsics.checkNotNullExpressionValue(fileLl, "fileLl");
            ViewUtilsKt.setGone(fileLl);
        } else if (requireArguments().getInt("SOURCE_FILE_PICKER") == AttachmentSource.CAMERAFILE.ordinal()) {
            // Example: CAMERAFILE hides the gallery row, leaving camera and file.
            LinearLayout galleryLl = getBinding().galleryLl;
            Intrinsics.checkNotNullExpressionValue(galleryLl, "galleryLl");
            ViewUtilsKt.setGone(galleryLl);
        }

        // All three rows get listeners, but a row set to gone cannot be tapped.
        getBinding().cameraLl.setOnClickListener(v1 -> onCameraClick(SourceDialog.this, v1));
        getBinding().galleryLl.setOnClickListener(v1 -> onGalleryClick(SourceDialog.this, v1));
        getBinding().fileLl.setOnClickListener(v1 -> onFileClick(SourceDialog.this, v1));

        LocoConstraintLayoutCard dialogCardLayout = getBinding().dialogCardLayout;
        Intrinsics.checkNotNullExpressionValue(dialogCardLayout, "dialogCardLayout");
        applyHorizontalMargins(dialogCardLayout);

        applyCardStyle();

        // A new Dialog is built here without calling the superclass implementation; the
        // transparent window background lets the card layout define the visible shape.
        final Dialog dialog = new Dialog(requireActivity());
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Android requires window features to be requested before content is set, so this call
        // precedes setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getBinding().getRoot());
        return dialog;
    }

    // ─────────────────────────────────────────────────────────
    // Base-class overrides
    // ─────────────────────────────────────────────────────────

    @Override
    public int getLayoutResId() {
        // Returns 0 because the view comes from the binding through createContentView, not from a
        // layout id.
        return 0;
    }

    @Override
    public View createContentView() {
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    // ─────────────────────────────────────────────────────────
    // Layout helpers
    // ─────────────────────────────────────────────────────────

    private final void applyCardStyle() {
        // The camera icon's background is recolored, fill and stroke alike, with the same color
        // and then reused for all three icons.
        int accent = ColorRes.picker_card_background;
        GradientDrawable gradientDrawable;
        Drawable background = getBinding().cameraIcon.getBackground();
        if (background instanceof GradientDrawable) {
            gradientDrawable = (GradientDrawable) background;
        } else {
            gradientDrawable = null;
        }

        // If the background is not a GradientDrawable, all three icons keep their layout
        // backgrounds.
        if (gradientDrawable != null) {
            gradientDrawable.setColor(ContextCompat.getColor(requireContext(), accent));
            gradientDrawable.setStroke((int) getResources().getDimension(DimenRes.card_stroke_width), ContextCompat.getColor(requireContext(), accent));

            // All three icons share one drawable instance, so a later change to that drawable's
            // state shows on all of them.
            getBinding().cameraIcon.setBackground(gradientDrawable);
            getBinding().galleryIcon.setBackground(gradientDrawable);
            getBinding().fileIcon.setBackground(gradientDrawable);
        }
    }

    @Override
    public boolean isCancelableDialog() {
        // Returns true, so unlike BaseInfoDialogFragment this dialog reports itself as cancelable.
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    // ─────────────────────────────────────────────────────────
    // Click handlers
    // ─────────────────────────────────────────────────────────

    private static final void onCameraClick(SourceDialog fragment, View view) {
        // The listener runs before cancel, while the dialog is still showing.
        Function1<PickerAction, Unit> listener = fragment.pickerListener;
        if (listener != null) {
            listener.invoke(PickerAction.OPEN_DEFAULT_CAMERA);
        }
        // requireDialog throws IllegalStateException if the fragment has no dialog.
        fragment.requireDialog().cancel();
    }

    private static final void onGalleryClick(SourceDialog fragment, View view) {
        Function1<PickerAction, Unit> listener = fragment.pickerListener;
        if (listener != null) {
            listener.invoke(PickerAction.OPEN_DEFAULT_GALLERY);
        }
        fragment.requireDialog().cancel();
    }

    private static final void onFileClick(SourceDialog fragment, View view) {
        Function1<PickerAction, Unit> listener = fragment.pickerListener;
        if (listener != null) {
            listener.invoke(PickerAction.OPEN_DEFAULT_FILE);
        }
        fragment.requireDialog().cancel();
    }

    // ─────────────────────────────────────────────────────────
    // Accessors
    // ─────────────────────────────────────────────────────────

    public final DialogPickerBinding getBinding() {
        // Throws if read before onCreateDialog has set the binding.
        DialogPickerBinding dialogPickerBinding = binding;
        if (dialogPickerBinding != null) {
            return dialogPickerBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(DialogPickerBinding dialogPickerBinding) {
        Intrinsics.checkNotNullParameter(dialogPickerBinding, "<set-?>");
        this.binding = dialogPickerBinding;
    }

    public final void setPickerListener(Function1<PickerAction, Unit> function1) {
        // Passing null clears the listener, after which taps only cancel the dialog.
        pickerListener = function1;
    }
}
