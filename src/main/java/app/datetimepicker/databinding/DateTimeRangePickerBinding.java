/*
 * Binds a DateTimeRangePickerViewModel to the date-time range picker layout. It pulls views out of
 * the mapped layout, listens to eight observable fields of the view model, and copies their values
 * into texts, visibilities and the toolbar's done item. Each observable change, each new view
 * model and each call to invalidateAll sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later snapshots and clears those bits and refreshes only the views whose bits
 * are set. Observables are registered inside executeBindings, so a field is watched only after a
 * binding pass has read it.
 */
package app.datetimepicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import utils.ViewUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevio.datetimepicker.BR;
import com.ixlevio.datetimepicker.DateTimeRangePickerViewModel;
import com.ixlevio.R;
import com.squareup.timessquare.CalendarPickerView;

public class DateTimeRangePickerBinding extends DateTimePickerBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, mapped to their slots in the bindings array:
     * the app bar to 11 and the calendar to 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dateTimeRangePickerAppBar, 11);
        sViewsWithIds.put(R.id.calendarPickerView, 12);
    }

    /**
     * Views with binding expressions, taken from the bindings array by slot index in the private
     * constructor; each must be present because they are dereferenced there.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView endDateLabelTextView;
    @NonNull
    private final TextView endDateTextView;
    @NonNull
    private final TextView endTimeContainer;
    @NonNull
    private final TextView endTimeTextView;
    @NonNull
    private final TextView maxDayRangeTextView;
    @NonNull
    private final TextView startDateTextView;
    @NonNull
    private final TextView startTimeTextView;
    /* flag mapping
        flag 0 (0x1L): viewModel.endDateText
        flag 1 (0x2L): viewModel.startDateText
        flag 2 (0x4L): viewModel.endTimeText
        flag 3 (0x8L): viewModel.showTimePicker
        flag 4 (0x10L): viewModel.hasEndDate
        flag 5 (0x20L): viewModel.hasStartDate
        flag 6 (0x40L): viewModel.completable
        flag 7 (0x80L): viewModel.startTimeText
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): full rebind
    flag mapping end*/
    private long mDirtyFlags = -1L;

/**
 * mapBindings walks the root view into a 13-slot array, indices 0 to 12, which covers the highest
 * slot (12) used below.
 */
public DateTimeRangePickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

/**
 * The 8 passed to the superclass is the number of observable fields tracked, matching localFieldId
 * 0 to 7 in onFieldChange and updateRegistration.
 */
private DateTimeRangePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8,
            (CalendarPickerView) bindings[12], (com.google.android.material.appbar.AppBarLayout) bindings[11],
            (LinearLayout) bindings[8], (LinearLayout) bindings[4],
            (Toolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag this view carried from the layout; the same is done for each bound view
        // below.
        this.rootLayout.setTag(null);
        this.endDateTextView = (TextView) bindings[10];
        this.endDateTextView.setTag(null);
        this.maxDayRangeTextView = (TextView) bindings[2];
        this.maxDayRangeTextView.setTag(null);
        this.endTimeContainer = (TextView) bindings[3];
        this.endTimeContainer.setTag(null);
        this.startDateTextView = (TextView) bindings[5];
        this.startDateTextView.setTag(null);
        this.startTimeTextView = (TextView) bindings[6];
        this.startTimeTextView.setTag(null);
        this.endTimeTextView = (TextView) bindings[7];
        this.endTimeTextView.setTag(null);
        this.endDateLabelTextView = (TextView) bindings[9];
        this.endDateLabelTextView.setTag(null);
        // These three views are superclass fields set by the super call above, so they are only
        // usable after it.
        this.endDateContainer.setTag(null);
        this.startDateContainer.setTag(null);
        this.toolbar.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Schedules the first full bind; until then no observable is registered.
        invalidateAll();
    }

    /**
     * Each onChange method marks its own flag only when the whole observable changed (BR._all);
     * any other field id returns false, so no rebind is requested for it.
     */
    private boolean onChangeViewModelEndDateText(ObservableField<String> viewModelEndDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEndTimeText(ObservableField<String> viewModelEndTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasEndDate(ObservableBoolean viewModelHasEndDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasStartDate(ObservableBoolean viewModelHasStartDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCompletable(ObservableBoolean viewModelCompletable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowTimePicker(ObservableField<Boolean> viewModelShowTimePicker, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStartDateText(ObservableField<String> viewModelStartDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStartTimeText(ObservableField<String> viewModelStartTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the index given to updateRegistration in executeBindings, so case 0 is
     * endDateText, case 3 is showTimePicker, and so on; an unknown id returns false and triggers
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndDateText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelStartDateText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelEndTimeText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowTimePicker((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHasEndDate((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelHasStartDate((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelCompletable((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelStartTimeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Flag 0x100 is part of every mask tested in executeBindings, so replacing the view model,
     * even with null, refreshes every bound view and re-registers every observable.
     */
    @Override
    public void setViewModel(@Nullable DateTimeRangePickerViewModel viewModel) {
            this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules executeBindings; the views are not updated within this call.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives while this
        // pass runs sets a fresh bit and is handled by the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Defaults used when the view model or one of its observables is null: null text, false
        // booleans, and 0 for the day range.
        int viewModelMaxDayRangeGetterValue = 0;
        java.lang.String viewModelEndDateTextGetterValue = null;
        boolean viewModelCompletableGet = false;
        java.lang.Boolean viewModelShowTimePickerGetterValue = null;
        boolean viewModelHasEndDateGet = false;
        boolean notViewModelHasEndDateGet = false;
        java.lang.String viewModelStartDateTextGetterValue = null;
        java.lang.String maxDayRangeText = null;
        boolean viewModelHasStartDateGet = false;
        boolean notViewModelHasStartDateGet = false;
        ObservableField<String> viewModelEndDateText = null;
        java.lang.String viewModelEndTimeTextGetterValue = null;
        ObservableField<Boolean> viewModelShowTimePicker = null;
        java.lang.String viewModelStartTimeTextGetterValue = null;
        ObservableField<String> viewModelStartTimeText = null;
        ObservableField<String> viewModelEndTimeText = null;
        ObservableBoolean viewModelCompletable = null;
        ObservableBoolean viewModelHasStartDate = null;
        ObservableBoolean viewModelHasEndDate = null;
        ObservableField<String> viewModelStartDateText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowTimePickerGet = false;

        DateTimeRangePickerViewModel viewModel = this.viewModel;
        // 0x3ff covers all ten flag bits; nothing is read when no bit is set.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each block below runs if its own field bit, the view-model bit 0x100 or the
            // full-rebind bit 0x200 is set; here 0x301 is endDateText plus those two.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    viewModelEndDateText = viewModel.getEndDateText();
                }
                // Registering null removes the listener on any previous observable at slot 0, so a
                // replaced view model stops driving this binding.
                updateRegistration(0, viewModelEndDateText);

                if (viewModelEndDateText != null) {
                    viewModelEndDateTextGetterValue = viewModelEndDateText.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    viewModelStartDateText = viewModel.getStartDateText();
                }
                updateRegistration(1, viewModelStartDateText);

                if (viewModelStartDateText != null) {
                    viewModelStartDateTextGetterValue = viewModelStartDateText.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    viewModelEndTimeText = viewModel.getEndTimeText();
                }
                updateRegistration(2, viewModelEndTimeText);

                if (viewModelEndTimeText != null) {
                    viewModelEndTimeTextGetterValue = viewModelEndTimeText.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    viewModelShowTimePicker = viewModel.getShowTimePicker();
                }
                updateRegistration(3, viewModelShowTimePicker);

                if (viewModelShowTimePicker != null) {
                    viewModelShowTimePickerGetterValue = viewModelShowTimePicker.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing value hides the views
                // that depend on it.
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowTimePickerGet = ViewDataBinding.safeUnbox(viewModelShowTimePickerGetterValue);
            }
            // maxDayRange is a plain int and not observable, so only a new view model or a full
            // rebind re-reads it; for example, 7 is formatted into the max_day_range string
            // resource as its argument.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    viewModelMaxDayRangeGetterValue = viewModel.getMaxDayRange();
                }
                maxDayRangeText = this.maxDayRangeTextView.getResources().getString(R.string.max_day_range,
                        Integer.valueOf(viewModelMaxDayRangeGetterValue));
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    viewModelHasEndDate = viewModel.getHasEndDate();
                }
                updateRegistration(4, viewModelHasEndDate);

                if (viewModelHasEndDate != null) {
                    viewModelHasEndDateGet = viewModelHasEndDate.get();
                }
                // The negation is computed here so that the apply step can show one view and hide
                // its counterpart from the same snapshot.
                notViewModelHasEndDateGet = !viewModelHasEndDateGet;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    viewModelHasStartDate = viewModel.getHasStartDate();
                }
                updateRegistration(5, viewModelHasStartDate);

                if (viewModelHasStartDate != null) {
                    viewModelHasStartDateGet = viewModelHasStartDate.get();
                }
                notViewModelHasStartDateGet = !viewModelHasStartDateGet;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    viewModelCompletable = viewModel.isCompletable();
                }
                updateRegistration(6, viewModelCompletable);

                if (viewModelCompletable != null) {
                    viewModelCompletableGet = viewModelCompletable.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    viewModelStartTimeText = viewModel.getStartTimeText();
                }
                updateRegistration(7, viewModelStartTimeText);

                if (viewModelStartTimeText != null) {
                    viewModelStartTimeTextGetterValue = viewModelStartTimeText.get();
                }
            }
        }

        // The apply steps reuse the same masks, so a change to showTimePicker alone (flags 0x8)
        // only updates the visibility of endDateTextView and startTimeTextView and leaves every
        // text untouched.
        if ((dirtyFlags & 0x308L) != 0) {
            ViewUtils.setVisible(this.endDateTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelShowTimePickerGet);
            ViewUtils.setVisible(this.startTimeTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelShowTimePickerGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // endDateTextView shows the end-time text, while endDateLabelTextView further down
            // shows the end-date text.
            TextViewBindingAdapter.setText(this.endDateTextView, viewModelEndTimeTextGetterValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            TextViewBindingAdapter.setText(this.maxDayRangeTextView, maxDayRangeText);
        }
        // When hasStartDate is true, the day-range hint and startDateContainer are shown and
        // endTimeContainer is hidden; when it is false, the reverse applies.
        if ((dirtyFlags & 0x320L) != 0) {
            ViewUtils.setVisible(this.maxDayRangeTextView, viewModelHasStartDateGet);
            ViewUtils.setVisible(this.endTimeContainer, notViewModelHasStartDateGet);
            ViewUtils.setVisible(this.startDateContainer, viewModelHasStartDateGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.startDateTextView, viewModelStartDateTextGetterValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.startTimeTextView, viewModelStartTimeTextGetterValue);
        }
        // When hasEndDate is true, endDateContainer is shown and endTimeTextView is hidden.
        if ((dirtyFlags & 0x310L) != 0) {
            ViewUtils.setVisible(this.endTimeTextView, notViewModelHasEndDateGet);
            ViewUtils.setVisible(this.endDateContainer, viewModelHasEndDateGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.endDateLabelTextView, viewModelEndDateTextGetterValue);
        }
        // Enables or disables the toolbar's done item from the view model's completable flag,
        // which is false when there is no view model.
        if ((dirtyFlags & 0x340L) != 0) {
            ViewUtils.setDoneItemEnabled(this.toolbar, viewModelCompletableGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

/**
 * Assigns 0x200 rather than OR-ing it in, which loses nothing because the full-rebind bit is in
 * every mask checked in executeBindings.
 */
@Override
public void invalidateAll() {
    synchronized(this) {
                this.mDirtyFlags = 0x200L;
    }
                requestRebind();
}
}
