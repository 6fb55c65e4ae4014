/*
 * Shared base for a non-cancelable, non-fullscreen info sheet built on one inflated SheetBinding.
 * onCreate inflates the binding before the base onCreate runs. onCreateView then wires the close
 * button and calls the subclass's setupContent, where the show* helpers can reveal and fill the
 * title, subtitle, primary button or icon. Pressing close dismisses the sheet and then calls the
 * subclass's onActionClicked.
 */
package picker;

import app.binding.SheetBinding;
import app.dialog.BaseDialogFragment;
import app.image.LayoutIds;
import app.ui.extensions.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseInfoDialogFragment extends BaseDialogFragment {

    /**
     * Holds the inflated sheet. It is read through getBinding, which throws until onCreate has set
     * it.
     */
    public SheetBinding binding;

    /**
     * Called from onCreateView after the close listener is set, with the binding already inflated;
     * fill the sheet here.
     */
    public abstract void setupContent();

    /**
     * Runs after dismiss() when the close button is pressed.
     */
    public abstract void onActionClicked();

    private void setupClickListeners() {
        final BaseInfoDialogFragment this_ = this;
        getBinding().closeButton.setOnClickListener(view -> onCardClick(this_, view));
    }

    /**
     * Order: the dialog is dismissed first, then the subclass action runs.
     */
    private static final void onCardClick(BaseInfoDialogFragment fragment, View view) {
        fragment.dismiss();
        fragment.onActionClicked();
    }

    private final void initViews() {
        setupClickListeners();
        setupContent();
    }

    /**
     * Each show* helper makes its view visible before setting its content; views that are never
     * shown keep the visibility they have in the layout.
     */
    public final void showTitle(String text) {
        TextView title = getBinding().title;
        Intrinsics.checkNotNullExpressionValue(title, "title");
        ViewUtilsKt.setVisible(title);
        getBinding().title.setText(text);
    }

    public final void showSubtitle(String text) {
        getBinding().subtitle.setVisibility(View.VISIBLE);
        getBinding().subtitle.setText(text);
    }

    public final void showPrimaryButton(String text, View.OnClickListener clickListener) {
        getBinding().primaryButton.setVisibility(View.VISIBLE);
        getBinding().primaryButton.setText(text);
        getBinding().primaryButton.setOnClickListener(clickListener);
    }

    public final void showIcon(int resId) {
        getBinding().icon.setVisibility(View.VISIBLE);
        getBinding().icon.setImageResource(resId);
    }

    /**
     * Throws an uninitialized-property exception if called before onCreate; the return null after
     * it is not reached.
     */
    public final SheetBinding getBinding() {
        SheetBinding sheetBinding = binding;
        if (sheetBinding != null) {
            return sheetBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(SheetBinding sheetBinding) {
        Intrinsics.checkNotNullParameter(sheetBinding, "<set-?>");
        binding = sheetBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflating before super.onCreate means getBinding does not throw if the base class
        // reaches createContentView during its own onCreate.
        setBinding(SheetBinding.inflate(requireActivity().getLayoutInflater()));
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.dialog_info_sheet;
    }

    @Override
    public View createContentView() {
        // Returns the root of the binding inflated in onCreate rather than inflating a new view.
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public boolean isCancelableDialog() {
        // Returning false reports the sheet to the base class as not cancelable.
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Listeners and content are set up before the base class builds its view, relying on the
        // binding created in onCreate.
        initViews();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
