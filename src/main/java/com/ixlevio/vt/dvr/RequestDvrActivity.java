/*
 * Shows a form for a DVR request for the vehicle whose id arrives in the launching intent, and
 * submits it through DvrSubmitViewModel. onCreate inflates the binding, then attaches the result
 * observer and the click handlers. Each dropdown opens a searchable bottom sheet whose pick is
 * stored in the view model and echoed into its field, while the date field opens a picker whose
 * answer comes back over the event bus into onDateTimeReceived. The primary button runs
 * requestDvr, which checks the inputs, shows the loading layout and submits; the result observer
 * hides it again and either finishes with RESULT_OK or shows a toast. The view model holds the
 * form state, so validation reads it rather than the views.
 */
package com.ixlevio.vt.dvr;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseActivity2;

import app.binding.InnerLayoutBinding;
import binding.RequestDvrBinding;

import app.bottomsheet.BaseBottomSheetFragment;
import app.bottomsheet.SearchableBottomSheet;

import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.newWidgets.LocoIncrementDecrementView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.datetimepicker.DateTimePickerEventBus;
import com.ixlevio.vt.model.LookupValueObject;
import com.ixlevio.vt.model.VTLookupData;
import com.ixlevio.vt.model.VTLookupDataBottomSheetModel;

import app.common.DateFormats;

import app.ui.extensions.ViewUtilsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import injection.wiring.VtLookupManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.provider.ActivityNavigator;

import com.ixlevio.R;

import app.util.ToastUtils;

import app.dvr.DvrSubmitViewModel;

public final class RequestDvrActivity extends BaseActivity2 {
    /**
     * Set in onCreate and cleared in onDestroy; every access null-checks it, so view updates are
     * skipped when it is absent.
     */
    private RequestDvrBinding binding;

    public RequestDvrActivity() {
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        // Built from the three provider objects. The view model itself is created only on the
        // first getViewModel call, which is observeResult in onCreate, and is then taken from the
        // activity's ViewModelStore.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DvrSubmitViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(null, this));
    }

    private final Lazy viewModel;

    /**
     * Runs when the primary button is tapped. A missing or zero vehicle_id short-circuits the
     * condition, so validateInputs is not called and nothing happens, with no error shown.
     * Otherwise a failed validation also stops here, after it has marked the offending field.
     */
    private void requestDvr() {
        InnerLayoutBinding innerLayoutBinding2;
        LinearLayout linearLayout;
        LocoIncrementDecrementView locoIncrementDecrementView;
        Number longValue = getIntent().getLongExtra("vehicle_id", 0L);
        Integer num = null;
        if (longValue.longValue() == 0L || !validateInputs()) {
            longValue = null;
        }
        if (longValue != null) {
            long vehicleId = longValue.longValue();
            RequestDvrBinding requestDvrBinding = this.binding;
            // The loading layout stays visible until the result observer hides it.
            if (requestDvrBinding != null && (innerLayoutBinding2 = requestDvrBinding.innerLayout) != null && (linearLayout = innerLayoutBinding2.loadingLayout) != null) {
                ViewUtilsKt.makeVisible(linearLayout);
            }
            DvrSubmitViewModel viewModel = getViewModel();
            RequestDvrBinding requestDvrBinding2 = this.binding;
            // num stays null when the quantity view is absent, and submitDvrRequest receives that
            // null.
            if (requestDvrBinding2 != null && (locoIncrementDecrementView = requestDvrBinding2.quantityView) != null) {
                num = locoIncrementDecrementView.getValue();
            }
            viewModel.submitDvrRequest(vehicleId, num);
        }
    }

    /**
     * Body of the submit-result observer. The loading layout is hidden in both cases; on success
     * the caller gets RESULT_OK and the screen closes, otherwise a generic toast is shown and the
     * form stays open for another try.
     */
    private static final void observeResult$lambda$1(RequestDvrActivity requestDvrActivity, boolean isSuccess) {
        InnerLayoutBinding innerLayoutBinding;
        LinearLayout linearLayout;
        RequestDvrBinding requestDvrBinding = requestDvrActivity.binding;
        if (requestDvrBinding != null && (innerLayoutBinding = requestDvrBinding.innerLayout) != null && (linearLayout = innerLayoutBinding.loadingLayout) != null) {
            ViewUtilsKt.setGone(linearLayout);
        }
        if (isSuccess) {
            requestDvrActivity.setResult(Activity.RESULT_OK);
            requestDvrActivity.finish();
            return;
        }
        ToastUtils.showShortToast(requestDvrActivity.getString(R.string.something_went_wrong));
    }

    /**
     * Opens the resolution sheet with the list captured when the dropdown was set up, marking the
     * view model's current lookup model as selected.
     */
    private static final void setupResolutionDropdown$lambda$14$lambda$13$lambda$11(RequestDvrActivity requestDvrActivity, List list, View view) {
        VTLookupDataBottomSheetModel videoLookupModel = requestDvrActivity.getViewModel().getLookupModel();
        String string = requestDvrActivity.getString(R.string.resolution);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        requestDvrActivity.showSingleSelectSheet(list, videoLookupModel, string, obj -> RequestDvrActivity.setupResolutionDropdown$lambda$14$lambda$13$lambda$11$lambda$10(requestDvrActivity, (VTLookupDataBottomSheetModel) obj));
    }

    /**
     * Keeps the view model and the field label in step; validateInputs reads the choice from the
     * view model, not from the field text.
     */
    private static final Unit setupResolutionDropdown$lambda$14$lambda$13$lambda$11$lambda$10(RequestDvrActivity requestDvrActivity, VTLookupDataBottomSheetModel selectedItem) {
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        requestDvrActivity.getViewModel().setLookupModel(selectedItem);
        RequestDvrBinding requestDvrBinding = requestDvrActivity.binding;
        LocoDropDown locoDropDown = requestDvrBinding != null ? requestDvrBinding.resolutionField : null;
        if (locoDropDown != null) {
            locoDropDown.setText(selectedItem.getLabel());
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as the resolution sheet, but the video format choice is kept in the view model's
     * selected-vehicle slot.
     */
    private static final void setupVideoFormatDropdown$lambda$9$lambda$8$lambda$6(RequestDvrActivity requestDvrActivity, List list, View view) {
        VTLookupDataBottomSheetModel selectedVehicle = requestDvrActivity.getViewModel().getSelectedVehicle();
        String string = requestDvrActivity.getString(R.string.video_format);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        requestDvrActivity.showSingleSelectSheet(list, selectedVehicle, string, obj -> RequestDvrActivity.setupVideoFormatDropdown$lambda$9$lambda$8$lambda$6$lambda$5(requestDvrActivity, (VTLookupDataBottomSheetModel) obj));
    }

    /**
     * Stores the picked format through setSelectedVehicle, which validateInputs checks before
     * submitting.
     */
    private static final Unit setupVideoFormatDropdown$lambda$9$lambda$8$lambda$6$lambda$5(RequestDvrActivity requestDvrActivity, VTLookupDataBottomSheetModel selectedItem) {
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        requestDvrActivity.getViewModel().setSelectedVehicle(selectedItem);
        RequestDvrBinding requestDvrBinding = requestDvrActivity.binding;
        LocoDropDown locoDropDown = requestDvrBinding != null ? requestDvrBinding.videoFormatField : null;
        if (locoDropDown != null) {
            locoDropDown.setText(selectedItem.getLabel());
        }
        return Unit.INSTANCE;
    }

    /**
     * Toggles the date field's error look. The stroke of its background switches between the red
     * and grey colours at the dimen width, but only when that background is a GradientDrawable;
     * other backgrounds are left as they are. The error text is shown or hidden, and its message
     * is filled with the date label's text even when hiding.
     */
    private final void setDateFieldError(boolean showError) {
        TextView dateField;
        LocoTextView locoTextView;
        AppCompatTextView appCompatTextView;
        RequestDvrBinding requestDvrBinding = this.binding;
        Drawable background = (requestDvrBinding == null || (dateField = requestDvrBinding.dateField) == null) ? null : dateField.getBackground();
        GradientDrawable gradientDrawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;
        if (gradientDrawable != null) {
            gradientDrawable.setStroke((int) getResources().getDimension(R.dimen.vt_dvr_date_field_stroke_width), ContextCompat.getColor(this, showError ? R.color.red_20 : R.color.grey_type1_100));
        }
        RequestDvrBinding requestDvrBinding2 = this.binding;
        LocoTextView errorText = requestDvrBinding2 != null ? requestDvrBinding2.errorText : null;
        if (errorText != null) {
            ViewUtilsKt.setVisibilityOrHide(errorText, showError, true);
        }
        RequestDvrBinding requestDvrBinding3 = this.binding;
        if (requestDvrBinding3 == null || (locoTextView = requestDvrBinding3.errorText) == null) {
            return;
        }
        int messageId = R.string.validation_field_required;
        RequestDvrBinding requestDvrBinding4 = this.binding;
        locoTextView.setText(getString(messageId, (requestDvrBinding4 == null || (appCompatTextView = requestDvrBinding4.dateLabel) == null) ? null : appCompatTextView.getText()));
    }

    /**
     * Wires the date field, both dropdowns and the two buttons, so it needs the binding and must
     * run after the inflate in onCreate. The secondary button finishes without setting a result.
     */
    private final void setupClickListeners() {
        TextView dateField;
        LocoDualHorizontalButtons buttons;
        View primaryButton;
        View secondaryButton;
        RequestDvrBinding requestDvrBinding = this.binding;
        if (requestDvrBinding != null && (dateField = requestDvrBinding.dateField) != null) {
            dateField.setOnClickListener(view -> RequestDvrActivity.setupClickListeners$lambda$2(this, view));
        }
        setupVideoFormatDropdown();
        setupResolutionDropdown();
        RequestDvrBinding requestDvrBinding2 = this.binding;
        if (requestDvrBinding2 != null && (buttons = requestDvrBinding2.buttons) != null && (secondaryButton = buttons.getSecondaryButton()) != null) {
            secondaryButton.setOnClickListener(view -> RequestDvrActivity.setupClickListeners$lambda$4(this, view));
        }
        RequestDvrBinding requestDvrBinding3 = this.binding;
        if (requestDvrBinding3 == null || (buttons = requestDvrBinding3.buttons) == null || (primaryButton = buttons.getPrimaryButton()) == null) {
            return;
        }
        primaryButton.setOnClickListener(view -> RequestDvrActivity.setupClickListeners$lambda$6(this, view));
    }

    /**
     * getDeviceId holds the time picked earlier, because onDateTimeReceived stores it there, so
     * reopening the picker starts from that time. The chosen value comes back through the event
     * bus, not as a return value.
     */
    private static final void setupClickListeners$lambda$2(RequestDvrActivity requestDvrActivity, View view) {
        ActivityNavigator.AlertDetailsLauncher alertDetailsLauncher = ActivityNavigator.Companion;
        Long deviceId = requestDvrActivity.getViewModel().getDeviceId();
        // Without a selected time, the picker starts one minute before now.
        alertDetailsLauncher.openDateTimePicker(requestDvrActivity, deviceId != null ? deviceId.longValue() : new Date().getTime() - 60000L, null, -59000L, true);
    }

    private static final void setupClickListeners$lambda$4(RequestDvrActivity requestDvrActivity, View view) {
        requestDvrActivity.finish();
    }

    private static final void setupClickListeners$lambda$6(RequestDvrActivity requestDvrActivity, View view) {
        requestDvrActivity.requestDvr();
    }

    /**
     * Builds the sheet items from the shared lookup data once, at setup; a missing lookup or list
     * leaves the list null, and it is handed to the sheet as it is. Unlike the resolution
     * dropdown, no format is preselected, so validateInputs fails on it until the user picks one.
     */
    private final void setupVideoFormatDropdown() {
        ArrayList arrayList;
        List<LookupValueObject> videoFormat;
        VTLookupData lookupData = VtLookupManager.Companion.getInstance().getLookupData();
        if (lookupData == null || (videoFormat = lookupData.getVideoFormat()) == null) {
            arrayList = null;
        } else {
            // collectionSizeOrDefault returns the list's size here, so the array is sized exactly;
            // 10 applies only to iterables that are not collections.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(videoFormat, 10));
            Iterator it = videoFormat.iterator();
            while (it.hasNext()) {
                LookupValueObject lookupValueObject = (LookupValueObject) it.next();
                arrayList2.add(new VTLookupDataBottomSheetModel(lookupValueObject.getLabel(), lookupValueObject.getValue()));
            }
            arrayList = arrayList2;
        }
        RequestDvrBinding requestDvrBinding = this.binding;
        LocoEditTextView locoEditTextView = requestDvrBinding != null ? requestDvrBinding.videoFormatField : null;
        if (locoEditTextView != null) {
            locoEditTextView.setHintText(getString(R.string.vt_dvr_title_video_format, getString(R.string.video_format)));
        }
        RequestDvrBinding requestDvrBinding2 = this.binding;
        View view = requestDvrBinding2 != null ? requestDvrBinding2.videoFormatField : null;
        if (view == null) {
            return;
        }
        view.setOnClickListener(view2 -> RequestDvrActivity.setupVideoFormatDropdown$lambda$9$lambda$8$lambda$6(this, arrayList, view2));
    }

    private final void setupResolutionDropdown() {
        ArrayList arrayList;
        List<LookupValueObject> resolutions;
        VTLookupData lookupData = VtLookupManager.Companion.getInstance().getLookupData();
        if (lookupData == null || (resolutions = lookupData.getResolutions()) == null) {
            arrayList = null;
        } else {
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(resolutions, 10));
            Iterator it = resolutions.iterator();
            while (it.hasNext()) {
                LookupValueObject lookupValueObject = (LookupValueObject) it.next();
                arrayList2.add(new VTLookupDataBottomSheetModel(lookupValueObject.getLabel(), lookupValueObject.getValue()));
            }
            arrayList = arrayList2;
        }
        // Preselects the first resolution. With no lookup data or an empty list the model becomes
        // null and the field shows no label, so validateInputs then reports the resolution field
        // first.
        getViewModel().setLookupModel(arrayList != null ? (VTLookupDataBottomSheetModel) CollectionsKt.firstOrNull(arrayList) : null);
        RequestDvrBinding requestDvrBinding = this.binding;
        LocoDropDown locoDropDown = requestDvrBinding != null ? requestDvrBinding.resolutionField : null;
        if (locoDropDown != null) {
            VTLookupDataBottomSheetModel lookupModel = getViewModel().getLookupModel();
            locoDropDown.setText(lookupModel != null ? lookupModel.getLabel() : null);
        }
        RequestDvrBinding requestDvrBinding2 = this.binding;
        View view = requestDvrBinding2 != null ? requestDvrBinding2.resolutionField : null;
        if (view == null) {
            return;
        }
        view.setOnClickListener(view2 -> RequestDvrActivity.setupResolutionDropdown$lambda$14$lambda$13$lambda$11(this, arrayList, view2));
    }

    /**
     * Checks in a fixed order (resolution, date, video format, quantity) and returns at the first
     * failure, so only one field is marked per tap. For example, with a resolution chosen but no
     * date, the date field turns red and the video format is not checked yet. A visible error on
     * the quantity view blocks submission without adding any new message here.
     */
    private final boolean validateInputs() {
        LocoIncrementDecrementView locoIncrementDecrementView;
        VTLookupDataBottomSheetModel lookupModel = getViewModel().getLookupModel();
        if (lookupModel == null) {
            RequestDvrBinding requestDvrBinding = this.binding;
            LocoEditTextView locoEditTextView = requestDvrBinding != null ? requestDvrBinding.resolutionField : null;
            if (locoEditTextView != null) {
                // The field's own title text fills the required-field message.
                locoEditTextView.setError(getString(R.string.validation_field_required, (requestDvrBinding == null || locoEditTextView == null) ? null : locoEditTextView.getTitleText()));
            }
            return false;
        }
        if (getViewModel().getDeviceId() == null) {
            setDateFieldError(true);
            return false;
        }
        if (getViewModel().getSelectedVehicle() == null) {
            RequestDvrBinding requestDvrBinding2 = this.binding;
            LocoEditTextView locoEditTextView2 = requestDvrBinding2 != null ? requestDvrBinding2.videoFormatField : null;
            if (locoEditTextView2 != null) {
                locoEditTextView2.setError(getString(R.string.validation_field_required, (requestDvrBinding2 == null || locoEditTextView2 == null) ? null : locoEditTextView2.getTitleText()));
            }
            return false;
        }
        RequestDvrBinding requestDvrBinding3 = this.binding;
        return (requestDvrBinding3 == null || (locoIncrementDecrementView = requestDvrBinding3.quantityView) == null || !locoIncrementDecrementView.isErrorVisible()) ? true : false;
    }

    private final DvrSubmitViewModel getViewModel() {
        return (DvrSubmitViewModel) this.viewModel.getValue();
    }

    /**
     * Wraps onSelect in a SelectionListener so the sheet can report the pick; the fixed tag names
     * the sheet in the fragment manager.
     */
    private final void showSingleSelectSheet(List<VTLookupDataBottomSheetModel> items, VTLookupDataBottomSheetModel selectedItem, String title, Function1 onSelect) {
        BaseBottomSheetFragment sheet = new SearchableBottomSheet(items, new SelectionListener(onSelect), selectedItem, title);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        sheet.show(supportFragmentManager, "LOCO_SINGLE_SELECT_BOTTOM_SHEET");
    }

    private final void observeResult() {
        LiveData liveData = getViewModel().getResult();
        Observer observer = value -> RequestDvrActivity.observeResult$lambda$1(this, (Boolean) value);
        // Keeps a second observer from being added if this runs again, which would run the result
        // handling twice.
        if (!liveData.hasObservers()) {
            liveData.observe(this, observer);
        }
    }

    /**
     * Receives picker results posted on the event bus, delivered on the main thread, and only
     * while registered between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDateTimeReceived(DateTimePickerEventBus dateTimePickerEventBus) {
        Intrinsics.checkNotNullParameter(dateTimePickerEventBus, "dateTimePickerEventBus");
        // Any other message is ignored.
        if (Intrinsics.areEqual(dateTimePickerEventBus.getMessage(), "date_selected")) {
            DvrSubmitViewModel viewModel = getViewModel();
            Object object = dateTimePickerEventBus.getObject();
            // A payload that is not a Long clears the stored time; the field text then keeps its
            // previous value, and the error only appears on the next validation.
            viewModel.setDeviceId(object instanceof Long ? (Long) object : null);
            Number deviceId2 = getViewModel().getDeviceId();
            if (deviceId2 != null) {
                long selectedTime = deviceId2.longValue();
                setDateFieldError(false);
                RequestDvrBinding requestDvrBinding = this.binding;
                TextView dateField = requestDvrBinding != null ? requestDvrBinding.dateField : null;
                if (dateField == null) {
                    return;
                }
                // Shows the stored epoch milliseconds in the app's double-spaced date-time format.
                dateField.setText(DateFormats.INSTANCE.getDateTimeDoubleSpace().format(new Date(selectedTime)));
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with unregisterEventBus in onDestroy.
        ViewUtilsKt.registerEventBus(this);
        RequestDvrBinding requestDvrBindingInflate = RequestDvrBinding.inflate(getLayoutInflater());
        this.binding = requestDvrBindingInflate;
        setContentView(requestDvrBindingInflate != null ? requestDvrBindingInflate.getRoot() : null);
        String string = getString(R.string.dvr_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        initializeChildActivityToolbar(string, true);
        // Both calls read the binding or the view model, so they must follow the inflate.
        observeResult();
        setupClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the binding makes any later callback skip its view work.
        this.binding = null;
        ViewUtilsKt.unregisterEventBus(this);
    }

}
