/*
 * Bottom sheet describing one chart legend entry. newInstance stores a date, a value and a legend
 * type in the arguments. onViewCreated copies the date and value into text views, then styles the
 * sheet by type. "VEHICLE_SPEED" sets the speed swatch and title, and "BATTERY_LEVEL" sets the
 * battery ones. Any other type, or a missing one, leaves the swatch and title as the layout
 * defines them. The binding exists only between onCreateView and onDestroyView.
 */
package app.vehicle.info;

import app.binding.LegendBinding;

import app.bottomsheet.BaseBottomSheetFragment;

import app.image.AppResourceIds;
import app.image.DrawableIds;
import app.image.LayoutIds2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class LegendFragment extends BaseBottomSheetFragment {
    public static final Companion Companion = new Companion(null);

    /** Companion.newInstance for Kotlin callers (the static field Companion is hidden from Kotlin). */
    public static LegendFragment newInstance(String date, String value, String legendType) { return Companion.newInstance(date, value, legendType); }
    public static final int STABLE = 8;
    /**
     * Non-null only between onCreateView and onDestroyView; each access below null-checks it.
     */
    private LegendBinding binding;

    @Override
    public int getThemeResId() {
        return 0;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final LegendFragment newInstance(String date, String value, String legendType) {
            // All three arguments are checked here, so passing null for any of them fails before
            // the fragment is created.
            Intrinsics.checkNotNullParameter(date, "date");
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(legendType, "legendType");
            LegendFragment legendFragment = new LegendFragment();
            Bundle bundle = new Bundle();
            // The keys are mixed case ("Date", "Value") but "LEGEND_TYPE" is upper case; the reads
            // in onViewCreated must use these exact strings.
            bundle.putString("Date", date);
            bundle.putString("Value", value);
            bundle.putString("LEGEND_TYPE", legendType);
            legendFragment.setArguments(bundle);
            return legendFragment;
        }

        private Companion() {
        }
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds2.bottom_sheet;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment hands back the root itself.
        LegendBinding inflate = LegendBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        if (inflate != null) {
            view = inflate.getRoot();
        } else {
            view = null;
        }
        // Registers the root with the base class before initViews runs; getView() is what gets
        // returned.
        setRootView(view);
        initViews();
        return getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed views; later access finds null and is skipped.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        TextView textView;
        TextView textView2;
        String str;
        TextView textView3;
        View view2;
        TextView textView4;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LegendBinding legendBinding = this.binding;
        if (legendBinding != null && (textView4 = legendBinding.dateText) != null) {
            Bundle arguments = getArguments();
            // If the bundle is missing, the text is set to null, which a TextView shows as empty.
            textView4.setText(arguments != null ? arguments.getString("Date") : null);
        }
        LegendBinding legendBinding2 = this.binding;
        if (legendBinding2 != null && (textView3 = legendBinding2.valueText) != null) {
            Bundle arguments2 = getArguments();
            textView3.setText(arguments2 != null ? arguments2.getString("Value") : null);
        }
        // The legend type is read once and drives the styling branch below; null skips the styling
        // entirely.
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            str = arguments3.getString("LEGEND_TYPE");
        } else {
            str = null;
        }
        if (str != null) {
            // Switch on the legend type string by its hash code.
            int hashCode = str.hashCode();
            // The hash code only narrows the match; equals confirms it. A different string that
            // happens to share a hash falls through to a plain return with no styling.
            if (hashCode != -1139844462) {
                // Each constant pairs with the string whose equals check sits beside it; changing
                // a string literal means changing its constant too.
                if (hashCode == 1238175028 && str.equals("VEHICLE_SPEED")) {
                    LegendBinding legendBinding3 = this.binding;
                    if (legendBinding3 != null && (view2 = legendBinding3.colorView) != null) {
                        view2.setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.legend_speed_background));
                    }
                    LegendBinding legendBinding4 = this.binding;
                    if (legendBinding4 != null && (textView2 = legendBinding4.titleText) != null) {
                        textView2.setText(requireContext().getString(AppResourceIds.vehicle_speed));
                        // Each branch returns once its type is handled, so at most one style is
                        // applied.
                        return;
                    }
                    return;
                }
                return;
            } else if (str.equals("BATTERY_LEVEL")) {
                LegendBinding legendBinding5 = this.binding;
                if (legendBinding5 != null && (view = legendBinding5.colorView) != null) {
                    view.setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.legend_battery_background));
                }
                LegendBinding legendBinding6 = this.binding;
                if (legendBinding6 != null && (textView = legendBinding6.titleText) != null) {
                    textView.setText(requireContext().getString(AppResourceIds.battery_level));
                    return;
                }
                return;
            } else {
                return;
            }
        }
    }
}
