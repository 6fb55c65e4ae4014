/*
 * Bottom sheet showing a title, a body and an optional battery-error icon. newInstance stores the
 * three under fixed keys in the arguments, and onViewCreated reads them back into the bound views,
 * hiding the icon unless the flag is true. The two-argument static factory and newInstance$default
 * both fall back to false for the flag. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.vehicle.info;

import app.binding.TooltipBinding;

import app.bottomsheet.BaseBottomSheetFragment;

import app.image.LayoutIds2;

import app.ui.extensions.ViewUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevio.common.newWidgets.LocoImageView;

public final class TooltipFragment extends BaseBottomSheetFragment {
    public static final Companion Companion = new Companion(null);

    /** Companion.newInstance for Kotlin callers (the static field Companion is hidden from Kotlin); without the icon flag it is false. */
    public static TooltipFragment newInstance(String title, String body) { return Companion.newInstance(title, body, false); }

    public static TooltipFragment newInstance(String title, String body, boolean showBatteryErrorIcon) { return Companion.newInstance(title, body, showBatteryErrorIcon); }
    public static final int STABLE = 8;
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated null-checks it for each
     * view.
     */
    private TooltipBinding binding;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A mask value of 4 (the third bit) marks the flag as omitted. With mask = 4 the passed
         * value is replaced by false; with mask = 0 it is kept. obj is not read.
         */
        public static TooltipFragment newInstance$default(Companion companion, String title, String body, boolean showBatteryErrorIcon, int mask, Object obj) {
            if ((mask & 4) != 0) {
                showBatteryErrorIcon = false;
            }
            return companion.newInstance(title, body, showBatteryErrorIcon);
        }

        public final TooltipFragment newInstance(String title, String body, boolean showBatteryErrorIcon) {
            // Title and body must be non-null; the icon flag is a primitive and cannot be.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(body, "body");
            TooltipFragment tooltipFragment = new TooltipFragment();
            Bundle bundle = new Bundle();
            bundle.putString("TOOL_TIP_TITLE", title);
            bundle.putString("TOOL_TIP_BODY", body);
            bundle.putBoolean("SHOW_BATTERY_ERROR_ICON", showBatteryErrorIcon);
            tooltipFragment.setArguments(bundle);
            return tooltipFragment;
        }

        private Companion() {
        }
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds2.bottom_sheet;
    }

    @Override
    public int getThemeResId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false; the fragment hands the root back itself.
        TooltipBinding inflate = TooltipBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        if (inflate != null) {
            view = inflate.getRoot();
        } else {
            view = null;
        }
        setRootView(view);
        initViews();
        return getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed views so the sheet does not hold them.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        TextView textView;
        TextView textView2;
        LocoImageView locoImageView;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // str starts as null, so when the arguments are missing the body text is set to null and
        // shows empty.
        String str = null;
        TooltipBinding tooltipBinding = this.binding;
        if (!(tooltipBinding == null || (textView2 = tooltipBinding.title) == null)) {
            Bundle arguments2 = getArguments();
            textView2.setText(arguments2 != null ? arguments2.getString("TOOL_TIP_TITLE") : null);
        }
        TooltipBinding tooltipBinding2 = this.binding;
        if (!(tooltipBinding2 == null || (textView = tooltipBinding2.body) == null)) {
            Bundle arguments3 = getArguments();
            if (arguments3 != null) {
                str = arguments3.getString("TOOL_TIP_BODY");
            }
            textView.setText(str);
        }
        TooltipBinding tooltipBinding3 = this.binding;
        if (tooltipBinding3 != null && (locoImageView = tooltipBinding3.icon) != null) {
            Bundle arguments = getArguments();
            // A missing bundle or key reads as false, so the icon is hidden unless true was passed
            // explicitly.
            boolean showIcon = arguments != null && arguments.getBoolean("SHOW_BATTERY_ERROR_ICON");
            ViewUtilsKt.setVisibilityOrHide(locoImageView, showIcon, true);
        }
    }
}
