/*
 * Bottom sheet showing one charging record. newInstance packs a date and four display strings into
 * the arguments Bundle, and onCreateView inflates the binding and registers its root with the base
 * class. onViewCreated then reads each argument back. The date goes into a plain text view. Each
 * of the other four values, when non-null, makes its row visible and fills the row's title, value
 * and colour swatch. A value passed as null leaves that row as the layout defines it. The binding
 * exists only between onCreateView and onDestroyView.
 */
package app.vehicle.info;

import app.binding.ChargingInfoBinding;
import app.binding.ChargingInfoItemBinding;

import app.bottomsheet.BaseBottomSheetFragment;

import app.image.AppResourceIds;
import app.image.DrawableIds;
import app.image.LayoutIds2;

import app.ui.extensions.ViewUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

public final class ChargingInfoFragment extends BaseBottomSheetFragment {
    public static final Companion Companion = new Companion(null);

    /** Companion.newInstance for Kotlin callers (the static field Companion is hidden from Kotlin). */
    public static ChargingInfoFragment newInstance(String date, String energyConsumed, String distanceCovered, String normalCharge, String fastCharge) { return Companion.newInstance(date, energyConsumed, distanceCovered, normalCharge, fastCharge); }
    public static final int STABLE = 8;
    /**
     * Non-null only from onCreateView until onDestroyView; every use in onViewCreated null-checks
     * it first.
     */
    private ChargingInfoBinding binding;

    @Override
    public int getThemeResId() {
        return 0;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The keys written here must match the ones read in onViewCreated. Any argument may be
         * null, and the matching row is then skipped when the sheet is shown.
         */
        public final ChargingInfoFragment newInstance(String date, String energyConsumed, String distanceCovered, String normalCharge, String fastCharge) {
            ChargingInfoFragment chargingInfoFragment = new ChargingInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("DATE", date);
            bundle.putString("ENERGY_CONSUMED", energyConsumed);
            bundle.putString("DISTANCE_COVERED", distanceCovered);
            bundle.putString("NORMAL_CHARGE", normalCharge);
            bundle.putString("FAST_CHARGE", fastCharge);
            chargingInfoFragment.setArguments(bundle);
            return chargingInfoFragment;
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
        View view2;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment returns the root itself rather than adding
        // it to the container.
        ChargingInfoBinding inflate = ChargingInfoBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        if (inflate != null) {
            view2 = inflate.getRoot();
        } else {
            view2 = null;
        }
        // Registers the inflated root with the base class before initViews runs; the method then
        // returns getView() rather than the root directly.
        setRootView(view2);
        initViews();
        return getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views; any later access sees null and is
        // skipped by the checks below.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each of the five blocks re-reads the arguments and does nothing when the bundle, the
        // string or the binding is missing, so one absent value never blocks the others.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("DATE");
            if (string != null) {
                ChargingInfoBinding chargingInfoBinding = this.binding;
                if (chargingInfoBinding != null) {
                    // Unlike the four rows below, the date view's visibility is not changed; only
                    // its text is set.
                    TextView dateText = chargingInfoBinding.dateText;
                    if (dateText != null) {
                        dateText.setText(string);
                    }
                }
            }
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            String string2 = arguments2.getString("ENERGY_CONSUMED");
            if (string2 != null) {
                ChargingInfoBinding chargingInfoBinding2 = this.binding;
                if (chargingInfoBinding2 != null) {
                    ChargingInfoItemBinding energyItem = chargingInfoBinding2.energyItem;
                    if (energyItem != null) {
                        ConstraintLayout constraintLayout = energyItem.getRoot();
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                        // Rows are shown only when they have a value. For example, newInstance(d,
                        // "12 kWh", null, null, null) makes only the energy row visible, with
                        // value "12 kWh"; the other three rows keep their layout state.
                        ViewUtilsKt.makeVisible(constraintLayout);
                        // The title comes from a string resource, the value is the raw argument,
                        // and the swatch uses the battery legend drawable.
                        energyItem.title.setText(requireContext().getString(AppResourceIds.energy_consumed));
                        energyItem.value.setText(string2);
                        energyItem.background.setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.legend_battery_background));
                    }
                }
            }
        }
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            String string3 = arguments3.getString("DISTANCE_COVERED");
            if (string3 != null) {
                ChargingInfoBinding chargingInfoBinding3 = this.binding;
                if (chargingInfoBinding3 != null) {
                    ChargingInfoItemBinding distanceItem = chargingInfoBinding3.distanceItem;
                    if (distanceItem != null) {
                        ConstraintLayout constraintLayout2 = distanceItem.getRoot();
                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                        ViewUtilsKt.makeVisible(constraintLayout2);
                        distanceItem.title.setText(requireContext().getString(AppResourceIds.distance_covered));
                        distanceItem.value.setText(string3);
                        // The distance row uses the speed legend drawable as its swatch.
                        distanceItem.background.setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.legend_speed_background));
                    }
                }
            }
        }
        Bundle arguments4 = getArguments();
        if (arguments4 != null) {
            String string4 = arguments4.getString("NORMAL_CHARGE");
            if (string4 != null) {
                ChargingInfoBinding chargingInfoBinding4 = this.binding;
                if (chargingInfoBinding4 != null) {
                    ChargingInfoItemBinding normalChargeItem = chargingInfoBinding4.normalChargeItem;
                    if (normalChargeItem != null) {
                        ConstraintLayout constraintLayout3 = normalChargeItem.getRoot();
                        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "getRoot(...)");
                        ViewUtilsKt.makeVisible(constraintLayout3);
                        normalChargeItem.title.setText(requireContext().getString(AppResourceIds.normal_charge));
                        normalChargeItem.value.setText(string4);
                        // The normal-charge and fast-charge rows each get their own legend
                        // drawable.
                        normalChargeItem.background.setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.legend_normal_charge_background));
                    }
                }
            }
        }
        Bundle arguments5 = getArguments();
        if (arguments5 != null) {
            String string5 = arguments5.getString("FAST_CHARGE");
            if (string5 != null) {
                ChargingInfoBinding chargingInfoBinding5 = this.binding;
                if (chargingInfoBinding5 != null) {
                    ChargingInfoItemBinding fastChargeItem = chargingInfoBinding5.fastChargeItem;
                    if (fastChargeItem != null) {
                        ConstraintLayout constraintLayout4 = fastChargeItem.getRoot();
                        Intrinsics.checkNotNullExpressionValue(constraintLayout4, "getRoot(...)");
                        ViewUtilsKt.makeVisible(constraintLayout4);
                        fastChargeItem.title.setText(requireContext().getString(AppResourceIds.fast_charge));
                        fastChargeItem.value.setText(string5);
                        fastChargeItem.background.setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.legend_fast_charge_background));
                    }
                }
            }
        }
    }
}
