/*
 * Bottom sheet that shows one of three reset-device states and forwards button taps to a callback
 * interface. The Factory stores the chosen state's name in the fragment arguments. onCreateView
 * inflates the binding, and onViewCreated then calls showState, which reads the name back and sets
 * title, description, visible buttons and click handlers. Taps go to the interface set through
 * setResetDeviceBottomSheetInterface and are ignored while none is set. The binding is cleared in
 * onDestroyView, so showState does nothing if it runs without a view.
 */
package app.resetdevice;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bottomsheet.BaseBottomSheetFragment;

import app.binding.ResetBottomSheetBinding;

import app.image.AppResourceIds;
import app.image.LayoutIds2;

import app.ui.extensions.StringExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;

import app.resetdevice.callback.ResetDeviceBottomSheetInterface;

public final class ResetBottomSheetFragment extends BaseBottomSheetFragment {
    /**
     * Companion-style factory; create sheets through Companion.newInstance so the state argument
     * is always present.
     */
    public static final Factory Companion = new Factory(null);
    public static final int SPACING;
    private ResetBottomSheetBinding binding;
    private ResetDeviceBottomSheetInterface resetDeviceBottomSheetInterface;

    static {
        SPACING = 8;
    }

    /**
     * The state decides the texts and buttons in showState; its constant names are what the
     * arguments bundle stores.
     */
    public enum ResetBottomSheetType {
        RESET,
        RETRY,
        INFO_STATE;

        /**
         * Cached list of the three constants, built once from values().
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The state is stored as its toString name under RESET_BOTTOM_SHEET_TYPE, which showState
         * parses back with valueOf.
         */
        public final ResetBottomSheetFragment newInstance(ResetBottomSheetType resetBottomSheetType) {
            Intrinsics.checkNotNullParameter(resetBottomSheetType, "bottomSheetType");
            ResetBottomSheetFragment resetBottomSheetFragment = new ResetBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("RESET_BOTTOM_SHEET_TYPE", resetBottomSheetType.toString());
            resetBottomSheetFragment.setArguments(bundle);
            return resetBottomSheetFragment;
        }
    }

    private final void showState() {
        Object objValueOf;
        Bundle arguments = getArguments();
        // Missing arguments or a missing key fall back to RESET; a stored string that is not a
        // constant name makes valueOf throw IllegalArgumentException.
        if (arguments == null || (objValueOf = arguments.getString("RESET_BOTTOM_SHEET_TYPE")) == null || (objValueOf = ResetBottomSheetType.valueOf((String) objValueOf)) == null) {
            objValueOf = ResetBottomSheetType.RESET;
        }
        ResetBottomSheetBinding resetBottomSheetBinding = this.binding;
        // With no binding, such as after onDestroyView, no view is touched.
        if (resetBottomSheetBinding != null) {
            // RESET shows the single primary button and hides the dual-button row.
            if (objValueOf == ResetBottomSheetType.RESET) {
                resetBottomSheetBinding.title.setText(getString(AppResourceIds.resetTitle));
                resetBottomSheetBinding.description.setText(getString(AppResourceIds.resetDescription));
                LocoDualHorizontalButtons locoDualHorizontalButtons = resetBottomSheetBinding.dualHorizontalButton;
                Intrinsics.checkNotNullExpressionValue(locoDualHorizontalButtons, "dualHorizontalButton");
                ViewUtilsKt.setGone(locoDualHorizontalButtons);
                LocoPrimaryButton locoPrimaryButton = resetBottomSheetBinding.primaryButton;
                Intrinsics.checkNotNull(locoPrimaryButton);
                ViewUtilsKt.makeVisible(locoPrimaryButton);
                locoPrimaryButton.setText(getString(AppResourceIds.resetButtonText));
                // The reset button reports onPrimaryAction.
                locoPrimaryButton.setOnClickListener(view -> onResetClick(this, view));
                return;
            }
            // RETRY does the opposite: it hides the single button and shows the dual row with both
            // of its buttons.
            if (objValueOf == ResetBottomSheetType.RETRY) {
                resetBottomSheetBinding.title.setText(getString(AppResourceIds.retryTitle));
                resetBottomSheetBinding.description.setText(getString(AppResourceIds.retryDescription));
                LocoPrimaryButton locoPrimaryButton2 = resetBottomSheetBinding.primaryButton;
                Intrinsics.checkNotNullExpressionValue(locoPrimaryButton2, "primaryButton");
                ViewUtilsKt.setGone(locoPrimaryButton2);
                LocoDualHorizontalButtons locoDualHorizontalButtons2 = resetBottomSheetBinding.dualHorizontalButton;
                Intrinsics.checkNotNull(locoDualHorizontalButtons2);
                ViewUtilsKt.makeVisible(locoDualHorizontalButtons2);
                // Both inner buttons are made visible explicitly, not only their container.
                ViewUtilsKt.makeVisible(locoDualHorizontalButtons2.getPrimaryButton());
                ViewUtilsKt.makeVisible(locoDualHorizontalButtons2.getSecondaryButton());
                locoDualHorizontalButtons2.getPrimaryButton().setText(getString(AppResourceIds.retryButtonText));
                TextView secondaryButton = locoDualHorizontalButtons2.getSecondaryButton();
                String string = getString(AppResourceIds.alternateButtonText);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The secondary label goes through capitalizeWords before it is shown.
                secondaryButton.setText(StringExtensionsKt.capitalizeWords(string));
                // In RETRY the primary button reports onRetryAction and the secondary one
                // onSecondaryAction.
                locoDualHorizontalButtons2.getPrimaryButton().setOnClickListener(view -> onRetryClick(this, view));
                locoDualHorizontalButtons2.getSecondaryButton().setOnClickListener(view -> onRetrySecondaryClick(this, view));
                return;
            }
            // INFO_STATE uses the single-button layout like RESET, but with the capitalized
            // alternate label.
            if (objValueOf == ResetBottomSheetType.INFO_STATE) {
                resetBottomSheetBinding.title.setText(getString(AppResourceIds.infoTitle));
                resetBottomSheetBinding.description.setText(getString(AppResourceIds.infoDescription));
                LocoDualHorizontalButtons locoDualHorizontalButtons3 = resetBottomSheetBinding.dualHorizontalButton;
                Intrinsics.checkNotNullExpressionValue(locoDualHorizontalButtons3, "dualHorizontalButton");
                ViewUtilsKt.setGone(locoDualHorizontalButtons3);
                LocoPrimaryButton locoPrimaryButton3 = resetBottomSheetBinding.primaryButton;
                Intrinsics.checkNotNull(locoPrimaryButton3);
                ViewUtilsKt.makeVisible(locoPrimaryButton3);
                String string2 = getString(AppResourceIds.alternateButtonText);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                locoPrimaryButton3.setText(StringExtensionsKt.capitalizeWords(string2));
                locoPrimaryButton3.setOnClickListener(view -> onInfoClick(this, view));
            }
        }
    }

    /**
     * Each click handler reads the callback at tap time, so one set after showState still receives
     * taps.
     */
    private static final void onResetClick(ResetBottomSheetFragment fragment, View view) {
        ResetDeviceBottomSheetInterface callback = fragment.resetDeviceBottomSheetInterface;
        if (callback != null) {
            callback.onPrimaryAction();
        }
    }

    private static final void onRetryClick(ResetBottomSheetFragment fragment, View view) {
        ResetDeviceBottomSheetInterface callback = fragment.resetDeviceBottomSheetInterface;
        if (callback != null) {
            callback.onRetryAction();
        }
    }

    private static final void onRetrySecondaryClick(ResetBottomSheetFragment fragment, View view) {
        ResetDeviceBottomSheetInterface callback = fragment.resetDeviceBottomSheetInterface;
        if (callback != null) {
            callback.onSecondaryAction();
        }
    }

    /**
     * The info button reports the same onPrimaryAction as the reset button, so the receiver cannot
     * tell the two states apart by callback alone.
     */
    private static final void onInfoClick(ResetBottomSheetFragment fragment, View view) {
        ResetDeviceBottomSheetInterface callback = fragment.resetDeviceBottomSheetInterface;
        if (callback != null) {
            callback.onPrimaryAction();
        }
    }

    @Override
    public int getThemeResId() {
        return LayoutIds2.bottomSheetTheme;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    /**
     * Rejects null; set this before the user can tap, or taps are dropped.
     */
    public final void setResetDeviceBottomSheetInterface(ResetDeviceBottomSheetInterface resetDeviceBottomSheetInterface) {
        Intrinsics.checkNotNullParameter(resetDeviceBottomSheetInterface, "resetDeviceBottomSheetInterface");
        this.resetDeviceBottomSheetInterface = resetDeviceBottomSheetInterface;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own getLayoutInflater, not the inflater passed in, and
        // without a parent.
        ResetBottomSheetBinding resetBottomSheetBindingC = ResetBottomSheetBinding.inflate(getLayoutInflater());
        this.binding = resetBottomSheetBindingC;
        // The base class gets the inflated root before initViews runs.
        setRootView(resetBottomSheetBindingC != null ? resetBottomSheetBindingC.getRoot() : null);
        initViews();
        return getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the old view tree and makes later showState calls do
        // nothing.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The state is applied only after the base class has handled the created view, so the
        // binding is in place by then.
        showState();
    }
}
