/*
 * Fragment showing one vehicle's input report. newInstance packs a type string and a vehicle id
 * into the arguments. onCreateView creates the binding and hands a content layout to the base
 * class. onCustomViewInflated builds an InputReportFragmentController from the arguments and
 * attaches it as a lifecycle observer. onViewCreated then tells an embedded date picker which host
 * it serves. The binding must be set before any getBinding call, or that call throws.
 */
package app.inputreport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.binding.InputReportBinding;
import app.image.LayoutIds;
import app.image.ResourceIds;
import app.reports2.BaseReportsFragment;

import com.ixlevio.common.widget.date_time_picker.DatePickerFragment;
import com.ixlevio.reports.input.InputReportFragmentController;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InputReportFragment extends BaseReportsFragment {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int STABLE = 8;
    public InputReportBinding binding;
    /**
     * The controller last registered with the lifecycle, kept so a later inflation can remove it
     * before adding a new one, leaving only one observing at a time.
     */
    private InputReportFragmentController controller;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The keys vehicle_id and type are read back in onCustomViewInflated.
         */
        public final InputReportFragment newInstance(String str, long j10) {
            InputReportFragment inputReportFragment = new InputReportFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("vehicle_id", j10);
            bundle.putString("type", str);
            inputReportFragment.setArguments(bundle);
            return inputReportFragment;
        }
    }

    /**
     * Throws an uninitialized-property exception until setBinding has run in onCreateView.
     */
    public final InputReportBinding getBinding() {
        InputReportBinding inputReportBinding = this.binding;
        if (inputReportBinding != null) {
            return inputReportBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public View getCustomView() {
        FrameLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public String getScreenName() {
        return "Detail_Reports_Input_report";
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is created before the content view, so getBinding works for the rest of view
        // setup.
        setBinding(InputReportBinding.inflate(layoutInflater));
        return inflateContentView(layoutInflater, viewGroup, LayoutIds.inputReportContent);
    }

    @Override
    protected void onCustomViewInflated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base class receives the binding's root, not the view passed in.
        super.onCustomViewInflated(getBinding().getRoot());
        String string = requireArguments().getString("type");
        // A missing type becomes an empty string rather than null.
        if (string == null) {
            string = "";
        }
        InputReportBinding binding = getBinding();
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        // A missing vehicle_id reads as 0, the default that Bundle.getLong returns.
        InputReportFragmentController inputReportFragmentController = new InputReportFragmentController(string, binding, layoutInflater, requireArguments().getLong("vehicle_id"));
        // The previous observer is removed first, so a re-inflated view does not leave two
        // controllers receiving lifecycle events.
        if (this.controller != null) {
            getLifecycle().removeObserver(this.controller);
        }
        getLifecycle().addObserver(inputReportFragmentController);
        this.controller = inputReportFragmentController;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        DatePickerFragment datePickerFragment;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // If the child fragment with this id is absent or is not a DatePickerFragment, no host is
        // set.
        Fragment fragment = getChildFragmentManager().findFragmentById(ResourceIds.datePickerFragment);
        if (fragment instanceof DatePickerFragment) {
            datePickerFragment = (DatePickerFragment) fragment;
        } else {
            datePickerFragment = null;
        }
        if (datePickerFragment != null) {
            datePickerFragment.setHost(DatePickerFragment.Host.INPUT_REPORTS);
        }
    }

    public final void setBinding(InputReportBinding inputReportBinding) {
        Intrinsics.checkNotNullParameter(inputReportBinding, "<set-?>");
        this.binding = inputReportBinding;
    }
}
