/*
 * Dialog that asks for one fuel capacity per tank listed in the sensor data's required
 * configuration. onCreate inflates the binding, and onCreateView then adds one input row per tank,
 * tagging each input with its tank id. Every text change re-checks all rows together and enables
 * the save action only when no row is blank, a lone dot or zero. Saving goes through
 * SaveClickListener, which passes configId and the collected capacities to the listener. The
 * brandText click instead hides the keyboard and cancels the dialog without calling the listener.
 */
package app.selbevia;

import app.binding.CapacityRowBinding;
import app.binding.DetailsBinding;
import app.dialog.BaseDialogFragment;
import app.image.AppResourceIds;
import app.image.ResourceIds;
import app.ui.extensions.ViewUtilsKt;
import app.util.DecimalDigitsInputFilter;
import app.util.KeyboardUtils;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;

import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.sensor.model.FuelCapacity;
import com.ixlevio.sensor.model.FuelTankConfiguration;
import com.ixlevio.sensor.model.SensorData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

public final class FuelCapacityDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;
    /**
     * Receives the config id and the list of nonzero capacities when the user saves.
     */
    private final Function2<? super Long, ? super List<FuelCapacity>, Unit> confirmDialogListener;
    private final long configId;
    /**
     * Set in onCreate; getBinding throws until then.
     */
    public DetailsBinding binding;
    private final SensorData sensorData;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public FuelCapacityDialog(long j10, SensorData sensorData2, Function2<? super Long, ? super List<FuelCapacity>, Unit> function2) {
        Intrinsics.checkNotNullParameter(function2, "openConfirmDialogListener");
        this.configId = j10;
        this.sensorData = sensorData2;
        this.confirmDialogListener = function2;
    }

    /**
     * Static accessors like this one and the two below let SaveClickListener and the row
     * TextWatcher reach private members.
     */
    public static final List<FuelCapacity> collectCapacitiesOf(FuelCapacityDialog fuelCapacityDialog) {
        return fuelCapacityDialog.collectCapacities();
    }

    public static final Function2<? super Long, ? super List<FuelCapacity>, Unit> getListenerOf(FuelCapacityDialog fuelCapacityDialog) {
        return fuelCapacityDialog.confirmDialogListener;
    }

    public static final boolean areCapacitiesValidOf(FuelCapacityDialog fuelCapacityDialog) {
        return fuelCapacityDialog.areCapacitiesValid();
    }

    /**
     * Builds one row whose label is formatted from the tank's display name and the capacity
     * suffix. The input carries the tank id as its tag.
     */
    private final View createCapacityRow(String str, String str2) {
        CapacityRowBinding inflate = CapacityRowBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        TextView textView = inflate.label;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String string = getString(AppResourceIds.capacityLabelFormat);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String format = String.format(string, Arrays.copyOf(new Object[]{str, getString(AppResourceIds.capacitySuffix)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        textView.setText(format);
        // The tank id is kept on the input so it can be read back when saving
        inflate.input.setTag(str2);
        // The input filter is built with Locale.US on API 26 and above, and with its no-argument
        // constructor below that.
        inflate.input.setKeyListener(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new DecimalDigitsInputFilter(Locale.US) : new DecimalDigitsInputFilter());
        LocoBrandColorTextView locoBrandColorTextView = getBinding().brandValue;
        Intrinsics.checkNotNullExpressionValue(locoBrandColorTextView, "tvSaveChanges");
        // Disabled and unwired each time a row is added, so a freshly built dialog starts with
        // saving off until text changes validate every row.
        ViewUtilsKt.setEnabledAndListen(locoBrandColorTextView, false, null);
        TextView textView2 = inflate.input;
        Intrinsics.checkNotNullExpressionValue(textView2, "etCapacity");
        textView2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Validity is judged over all rows, not only the one being edited, so a single bad
                // row keeps saving disabled.
                if (FuelCapacityDialog.areCapacitiesValidOf(FuelCapacityDialog.this)) {
                    LocoBrandColorTextView saveButton = FuelCapacityDialog.this.getBinding().brandValue;
                    Intrinsics.checkNotNullExpressionValue(saveButton, "tvSaveChanges");
                    ViewUtilsKt.setEnabledAndListen(saveButton, true, new SaveClickListener(FuelCapacityDialog.this));
                    return;
                }
                LocoBrandColorTextView saveButton = FuelCapacityDialog.this.getBinding().brandValue;
                Intrinsics.checkNotNullExpressionValue(saveButton, "tvSaveChanges");
                ViewUtilsKt.setEnabledAndListen(saveButton, false, null);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Reads each row's text and parses it as a float, keyed by the row's tag. For example, rows
     * "12.5", "" and "0" yield one FuelCapacity with 12.5 for the first tank. Invalid rows are
     * dropped rather than reported.
     */
    private final List<FuelCapacity> collectCapacities() {
        ArrayList arrayList = new ArrayList();
        LinearLayout linearLayout = getBinding().container;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "addCapacityLl");
        for (Iterator<View> iterator = ViewGroupKt.getChildren(linearLayout).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            String valueOf = String.valueOf(((LocoTextInputEditText) view.findViewById(ResourceIds.etCapacity)).getText());
            // Empty, lone-dot and zero entries are skipped
            if (Intrinsics.areEqual(valueOf, ".") || StringsKt.isBlank(valueOf) || Float.parseFloat(valueOf) == 0.0f) {
                valueOf = null;
            }
            if (valueOf != null) {
                // The tag is the tank id set in createCapacityRow, so this must only read rows
                // built there.
                arrayList.add(new FuelCapacity(((LocoTextInputEditText) view.findViewById(ResourceIds.etCapacity)).getTag().toString(), Float.valueOf(Float.parseFloat(valueOf))));
            }
        }
        return arrayList;
    }

    /**
     * Returns false as soon as one row is blank, a lone dot or parses to zero, so "12" and "."
     * together give false. A row whose text is null counts as valid, and an empty container gives
     * true.
     */
    private final boolean areCapacitiesValid() {
        LinearLayout linearLayout = getBinding().container;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "addCapacityLl");
        for (Iterator<View> iterator = ViewGroupKt.getChildren(linearLayout).iterator(); iterator.hasNext();) {
            View findViewById = iterator.next();
            Editable text = ((LocoTextInputEditText) findViewById.findViewById(ResourceIds.etCapacity)).getText();
            if (text != null && (Intrinsics.areEqual(text.toString(), ".") || StringsKt.isBlank(text) || Float.parseFloat(text.toString()) == 0.0f)) {
                return false;
            }
        }
        return true;
    }

    private final void setupSaveButton() {
        // Hides the keyboard and cancels the dialog without calling the confirm listener.
        getBinding().brandText.setOnClickListener(view -> closeDialog(this, view));
    }

    private static final void closeDialog(FuelCapacityDialog fuelCapacityDialog, View view) {
        KeyboardUtils.hideKeyboard(fuelCapacityDialog.getBinding().getRoot(), fuelCapacityDialog.requireContext());
        fuelCapacityDialog.requireDialog().cancel();
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public View createContentView() {
        return getBinding().getRoot();
    }

    @Override
    public boolean isCancelableDialog() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    public final DetailsBinding getBinding() {
        DetailsBinding detailsBinding = this.binding;
        if (detailsBinding != null) {
            return detailsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final long getConfigId() {
        return this.configId;
    }

    public final void setBinding(DetailsBinding detailsBinding) {
        Intrinsics.checkNotNullParameter(detailsBinding, "<set-?>");
        this.binding = detailsBinding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The binding is set before super.onCreate, so getBinding no longer throws from this point
        // on, including during the superclass call.
        setBinding(DetailsBinding.inflate(requireActivity().getLayoutInflater()));
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Tanks with a null display name or a null id get no row. A null sensorData or a null
        // configuration list leaves the container empty.
        setupSaveButton();
        SensorData sensorData2 = this.sensorData;
        if (sensorData2 != null) {
            List<FuelTankConfiguration> configurationRequired = sensorData2.getConfigurationRequired();
            if (configurationRequired != null) {
                for (FuelTankConfiguration next : configurationRequired) {
                    String displayName = next.getDisplayName();
                    String fuelTankId = next.getFuelTankId();
                    if (!(displayName == null || fuelTankId == null)) {
                        getBinding().container.addView(createCapacityRow(displayName, fuelTankId));
                    }
                }
            }
        }
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }
}
