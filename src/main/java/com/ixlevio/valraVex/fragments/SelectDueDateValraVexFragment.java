/*
 * Runs the due-date step of the document reminder flow: it shows the reminder's due date, lets the
 * user pick a new one, and enables the next button only once a due date is known. onViewReady2
 * picks where the reminder comes from: the graph-scoped view model, a fetch by ids, the
 * activity-scoped shared view model, or a fresh object. It then calls updateDueDateUi, which falls
 * back to a due or expiry date passed in the arguments. setDueDate is the only method that writes
 * the due date, and both the date picker and the argument fallbacks go through it. The next button
 * reports the step to a StepListener two fragments up and then navigates on.
 */
package com.ixlevio.valraVex.fragments;

import app.base.BaseNavigationFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.binding.InnerLayoutBinding;
import app.binding.FragmentDueDateBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.image.ResourceIds;
import app.image.AppResourceIds;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.valraVex.models.ValraVex;
import com.ixlevio.valraVex.models.ValraVexCondition;

import app.stepper.StepListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import documents.viewmodel.ParentReminderViewModel;

import app.util.DateTimeUtils;
import app.util.DatePickerHelper;

import app.config2.ResultHolder;

import app.common.DateFormats;

import app.ui.extensions.ViewUtilsKt;

import app.valravex.ValraVexViewModel;

public final class SelectDueDateValraVexFragment extends ValraVexBaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use null-checks it, and a
     * callback that arrives after the view is gone skips its UI work.
     */
    private FragmentDueDateBinding binding;
    /**
     * Resolved on the first getValue, so the graph lookup waits until the fragment is attached. It
     * is scoped to the back stack entry of the document reminder graph.
     */
    private final Lazy valraVexViewModel;
    /**
     * Scoped to the activity's ViewModelStore. In edit mode without a document id it supplies the
     * reminder to edit.
     */
    private final Lazy sharedViewModel;
    /**
     * Shared by every path that enables the next button, so they all attach the same
     * advance-and-navigate behaviour.
     */
    private final View.OnClickListener dueDateClickListener;

    public SelectDueDateValraVexFragment() {
        int navGraphId = ResourceIds.document_reminder_graph;
        // One back stack entry of the navigation graph scopes the reminder view model
        Lazy navGraphLazy = LazyKt.lazy(new NavGraphSupplier(this, navGraphId));
        // Each supplier resolves navGraphLazy only when it is invoked, not while the fragment is
        // being constructed.
        NavGraphStoreSupplier storeSupplier = new NavGraphStoreSupplier(navGraphLazy);
        valraVexViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ValraVexViewModel.class), storeSupplier, new NavGraphExtrasSupplier(null, navGraphLazy), new NavGraphFactorySupplier(navGraphLazy));
        // The extras producer is null, so ActivityExtrasSupplier always falls back to the
        // activity's default creation extras.
        sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ParentReminderViewModel.class), new ActivityStoreSupplier(this), new ActivityExtrasSupplier(null, this), new ActivityFactorySupplier(this));
        dueDateClickListener = view -> dueDateClickListener$lambda$9(this, view);
    }

    /**
     * Handles the next button. It looks for the stepper two levels up, first the NavHostFragment
     * parent and then that host's own parent, tells it the step is done, and then navigates.
     */
    private static final void dueDateClickListener$lambda$9(SelectDueDateValraVexFragment selectDueDateValraVexFragment, View view) {
        StepListener stepListener = null;
        // requireParentFragment throws IllegalStateException when there is no parent, so this
        // fragment must be hosted inside another fragment.
        Fragment parentFragment = selectDueDateValraVexFragment.requireParentFragment();
        NavHostFragment navHostFragment = parentFragment instanceof NavHostFragment ? (NavHostFragment) parentFragment : null;
        Fragment hostParentFragment = navHostFragment != null ? navHostFragment.requireParentFragment() : null;
        // The stepper is told only when the grandparent implements StepListener. Navigation below
        // runs in either case.
        if (hostParentFragment instanceof StepListener) {
            stepListener = (StepListener) hostParentFragment;
        }
        if (stepListener != null) {
            stepListener.onNextStep();
        }
        BaseNavigationFragment.navigateTo$default(selectDueDateValraVexFragment, ResourceIds.action_due_date_next, null, 2, null);
    }

    private final ParentReminderViewModel getSharedViewModel() {
        return (ParentReminderViewModel) this.sharedViewModel.getValue();
    }

    private final ValraVexViewModel getValraVexViewModel() {
        return (ValraVexViewModel) this.valraVexViewModel.getValue();
    }

    /**
     * Prefers a due date already on the reminder: it is displayed, the next button is enabled, and
     * the method returns. Otherwise it reads the argument dates and accepts one only if it is not
     * earlier than the current time. For example, a due_date of yesterday leaves the button
     * disabled and the text unchanged. A non-zero due_date takes priority over expiry_date even
     * when it is in the past, so the expiry date is then not tried.
     */
    private final void updateDueDateUi() {
        Long dueDate;
        TextView textView;
        LocoButton locoButton;
        TextView textView2;
        LocoButton locoButton2;
        LocoButton locoButton3;
        ValraVex reminder = getValraVexViewModel().getReminder();
        if (reminder != null && (dueDate = reminder.getDueDate()) != null) {
            long longValue = dueDate.longValue();
            FragmentDueDateBinding fragmentDueDateBinding = this.binding;
            if (!(fragmentDueDateBinding == null || (textView2 = fragmentDueDateBinding.dueDateText) == null)) {
                textView2.setText(DateFormats.INSTANCE.getDayMonthYear().format(new Date(longValue)));
            }
            FragmentDueDateBinding fragmentDueDateBinding2 = this.binding;
            if (fragmentDueDateBinding2 != null && (locoButton2 = fragmentDueDateBinding2.nextButton) != null) {
                ViewUtilsKt.setEnabledAndListen(locoButton2, true, this.dueDateClickListener);
                // Returning here keeps the argument dates from overriding a due date the reminder
                // already holds.
                return;
            }
        }
        // Otherwise fall back to a future due date or expiry date passed in the arguments
        if (requireArguments().getLong("due_date") != 0) {
            // Both values are epoch milliseconds, so a due date later today still passes this
            // check.
            if (requireArguments().getLong("due_date") >= Calendar.getInstance().getTimeInMillis()) {
                setDueDate(requireArguments().getLong("due_date"));
                FragmentDueDateBinding fragmentDueDateBinding3 = this.binding;
                if (!(fragmentDueDateBinding3 == null || (locoButton = fragmentDueDateBinding3.nextButton) == null)) {
                    ViewUtilsKt.setEnabledAndListen(locoButton, true, this.dueDateClickListener);
                }
            }
        } else if (requireArguments().getLong("expiry_date") != 0 && requireArguments().getLong("expiry_date") >= Calendar.getInstance().getTimeInMillis()) {
            setDueDate(requireArguments().getLong("expiry_date"));
            FragmentDueDateBinding fragmentDueDateBinding4 = this.binding;
            if (!(fragmentDueDateBinding4 == null || (textView = fragmentDueDateBinding4.expiryPrefillText) == null)) {
                // The prefill note appears only when not editing, which marks the expiry date as
                // the source of the due date.
                ViewUtilsKt.setVisibilityOrHide(textView, !requireArguments().getBoolean("is_edit"), true);
            }
            FragmentDueDateBinding fragmentDueDateBinding5 = this.binding;
            if (fragmentDueDateBinding5 != null && (locoButton3 = fragmentDueDateBinding5.nextButton) != null) {
                ViewUtilsKt.setEnabledAndListen(locoButton3, true, this.dueDateClickListener);
            }
        }
    }

    /**
     * Opens the picker on the activity's fragment manager. Its initial value is
     * endOfDayOffset(now, 1), and it has a single validator built from the start of the next day.
     * The chosen millis go to the callback below.
     */
    private final void showDatePicker() {
        Calendar instance = Calendar.getInstance();
        DatePickerHelper datePickerHelper = DatePickerHelper.INSTANCE;
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        long offsetTime = DateTimeUtils.endOfDayOffset(instance.getTimeInMillis(), 1);
        Number nextDayBeginningTime = DateTimeUtils.startOfTomorrow();
        Intrinsics.checkNotNullExpressionValue(nextDayBeginningTime, "getNextDayBeginningTime(...)");
        datePickerHelper.showDatePicker(supportFragmentManager, offsetTime, CollectionsKt.arrayListOf(new CalendarConstraints.DateValidator[]{DateValidatorPointForward.from(nextDayBeginningTime.longValue())}), date -> dueDateClickListener$lambda$9$lambda$8$lambda$7(this, date));
    }

    /**
     * Picker callback. It stores the chosen date through setDueDate and enables next. It returns
     * Unit because the helper expects a function result.
     */
    private static final Unit dueDateClickListener$lambda$9$lambda$8$lambda$7(SelectDueDateValraVexFragment selectDueDateValraVexFragment, long date) {
        LocoButton locoButton;
        selectDueDateValraVexFragment.setDueDate(date);
        FragmentDueDateBinding fragmentDueDateBinding = selectDueDateValraVexFragment.binding;
        if (!(fragmentDueDateBinding == null || (locoButton = fragmentDueDateBinding.nextButton) == null)) {
            ViewUtilsKt.setEnabledAndListen(locoButton, true, selectDueDateValraVexFragment.dueDateClickListener);
        }
        return Unit.INSTANCE;
    }

    /**
     * When the date differs from the stored one, or nothing is stored, the reminder's conditions
     * are replaced by a list holding only those that have an id, each flagged for destroy. For
     * example, with a stored date of 1000 and a pick of 2000, conditions [id 5, no id] become [id
     * 5 destroy=true]. Picking 1000 again leaves the conditions untouched.
     */
    private final void setDueDate(long date) {
        Long dueDate;
        TextView textView;
        ValraVex reminder = getValraVexViewModel().getReminder();
        // A changed due date marks the saved reminder conditions for removal
        if (reminder == null || (dueDate = reminder.getDueDate()) == null || date != dueDate.longValue()) {
            ArrayList<ValraVexCondition> arrayList = new ArrayList<>();
            ValraVex reminder1 = getValraVexViewModel().getReminder();
            if (reminder1 != null) {
                Collection<ValraVexCondition> reminders = reminder1.getReminderConditions();
                if (reminders != null) {
                    for (ValraVexCondition condition : reminders) {
                        // Conditions without an id are dropped from the new list rather than
                        // flagged.
                        if (condition.getId() != null) {
                            condition.setDestroy(Boolean.TRUE);
                            arrayList.add(condition);
                        }
                    }
                }
            }
            ValraVex reminder2 = getValraVexViewModel().getReminder();
            if (reminder2 != null) {
                reminder2.setReminderConditions(arrayList);
            }
        }
        // The text and the stored due date are updated even when the date is unchanged.
        FragmentDueDateBinding fragmentDueDateBinding = this.binding;
        if (!(fragmentDueDateBinding == null || (textView = fragmentDueDateBinding.dueDateText) == null)) {
            textView.setText(DateFormats.INSTANCE.getDayMonthYear().format(new Date(date)));
        }
        ValraVex reminder3 = getValraVexViewModel().getReminder();
        if (reminder3 != null) {
            reminder3.setDueDate(Long.valueOf(date));
        }
    }

    @Override
    public String getScreenTitle() {
        // Also used as the screen name, through ValraVexBaseFragment.getScreenName.
        return "Document Reminder Select Due Date Fragment";
    }

    @Override
    public void onViewReady2() {
        TextView textView;
        TextView textView2;
        LocoButton locoButton;
        FragmentDueDateBinding fragmentDueDateBinding = this.binding;
        if (!(fragmentDueDateBinding == null || (locoButton = fragmentDueDateBinding.nextButton) == null)) {
            // Disabled with no listener until a due date is known. Every path below that finds a
            // date enables it again.
            ViewUtilsKt.setEnabledAndListen(locoButton, false, null);
        }
        // The is_edit flag goes to the view model before any reminder is loaded.
        getValraVexViewModel().setFlag(requireArguments().getBoolean("is_edit"));
        ValraVex reminder2 = getValraVexViewModel().getReminder();
        // An existing reminder with a due date is reused as is, so returning to this step does not
        // refetch or reset it.
        if (reminder2 != null && reminder2.getDueDate() != null) {
            updateDueDateUi();
        } else if (requireArguments().getBoolean("is_edit")) {
            // Edit mode with ids fetches the reminder. Both ids must be present, or nothing loads
            // and next stays disabled.
            if (requireArguments().getString("document_id") != null) {
                String string = requireArguments().getString("document_id");
                String string2 = requireArguments().getString("reminder_id");
                if (!(string == null || string2 == null)) {
                    InnerLayoutBinding inner;
                    LinearLayout linearLayout;
                    FragmentDueDateBinding fragmentDueDateBinding2 = this.binding;
                    if (!(fragmentDueDateBinding2 == null || (inner = fragmentDueDateBinding2.progressInclude) == null || (linearLayout = inner.progressLayout) == null)) {
                        // The progress layout stays visible until the observer receives a result.
                        ViewUtilsKt.makeVisible(linearLayout);
                    }
                    // Integer.parseInt throws NumberFormatException if either id is not a decimal
                    // integer.
                    LiveData documentReminders = getValraVexViewModel().fetchDocumentReminders(Integer.parseInt(string), Integer.parseInt(string2));
                    // The observer is tied to the view lifecycle, so it stops when the view is
                    // destroyed.
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                    Observer observer = value -> onViewReady$lambda$5(this, (ResultHolder) value);
                    if (!documentReminders.hasObservers()) {
                        documentReminders.observe(viewLifecycleOwner, observer);
                    }
                }
            } else {
                // Edit mode without a document id takes the reminder held by the activity-scoped
                // shared view model. If that is null, nothing loads.
                ValraVex valraVex = getSharedViewModel().getReminder();
                if (valraVex != null) {
                    getValraVexViewModel().setReminder(valraVex);
                    updateDueDateUi();
                }
            }
        } else {
            // A new reminder starts with no due date, so updateDueDateUi can only fill it from the
            // argument dates.
            getValraVexViewModel().setReminder(new ValraVex());
            updateDueDateUi();
        }
        FragmentDueDateBinding fragmentDueDateBinding3 = this.binding;
        if (!(fragmentDueDateBinding3 == null || (textView2 = fragmentDueDateBinding3.entityHeadingText) == null)) {
            CharSequence string3 = requireArguments().getString("entity_heading");
            // Falls back to the default heading when entity_heading is missing or empty.
            textView2.setText((string3 != null && string3.length() != 0) ? requireArguments().getString("entity_heading") : getString(AppResourceIds.default_entity_heading));
        }
        CharSequence string4 = requireArguments().getString("entity_value");
        // The entity value line is shown only when a non-empty value was passed, and is gone
        // otherwise.
        if (string4 != null && string4.length() != 0) {
            TextView textView5;
            FragmentDueDateBinding fragmentDueDateBinding5 = this.binding;
            if (!(fragmentDueDateBinding5 == null || (textView5 = fragmentDueDateBinding5.entityValueText) == null)) {
                ViewUtilsKt.makeVisible(textView5);
            }
            FragmentDueDateBinding fragmentDueDateBinding6 = this.binding;
            if (!(fragmentDueDateBinding6 == null || (textView5 = fragmentDueDateBinding6.entityValueText) == null)) {
                textView5.setText(requireArguments().getString("entity_value"));
            }
        } else {
            TextView textView3;
            FragmentDueDateBinding fragmentDueDateBinding4 = this.binding;
            if (!(fragmentDueDateBinding4 == null || (textView3 = fragmentDueDateBinding4.entityValueText) == null)) {
                ViewUtilsKt.setGone(textView3);
            }
        }
        FragmentDueDateBinding fragmentDueDateBinding7 = this.binding;
        if (!(fragmentDueDateBinding7 == null || (textView = fragmentDueDateBinding7.templateNameText) == null)) {
            textView.setText(requireArguments().getString("template_name"));
        }
        // A non-zero expiry_date is shown through the expiry format string. Zero shows the
        // no-expiry text instead.
        if (requireArguments().getLong("expiry_date") != 0) {
            FragmentDueDateBinding fragmentDueDateBinding8 = this.binding;
            TextView textView7 = fragmentDueDateBinding8 != null ? fragmentDueDateBinding8.expiryDateText : null;
            if (textView7 != null) {
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String string5 = getString(AppResourceIds.expiry_date_format);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                String format = String.format(string5, Arrays.copyOf(new Object[]{DateFormats.INSTANCE.getDayMonthYear().format(new Date(requireArguments().getLong("expiry_date")))}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                textView7.setText(format);
            }
        } else {
            FragmentDueDateBinding fragmentDueDateBinding9 = this.binding;
            TextView textView8 = fragmentDueDateBinding9 != null ? fragmentDueDateBinding9.expiryDateText : null;
            if (textView8 != null) {
                textView8.setText(getString(AppResourceIds.no_expiry_date));
            }
        }
        FragmentDueDateBinding fragmentDueDateBinding10 = this.binding;
        View dueDateView;
        if (fragmentDueDateBinding10 != null && (dueDateView = fragmentDueDateBinding10.dueDateText) != null) {
            // Tapping the due date text is the only way to open the picker.
            dueDateView.setOnClickListener(view -> onViewReady$lambda$6(this, view));
        }
    }

    /**
     * Hides the progress layout for every result. A null value leaves the reminder and the UI
     * unchanged, with next still disabled.
     */
    private static final void onViewReady$lambda$5(SelectDueDateValraVexFragment selectDueDateValraVexFragment, ResultHolder resultHolder) {
        InnerLayoutBinding inner;
        LinearLayout linearLayout;
        Intrinsics.checkNotNullParameter(resultHolder, "it");
        FragmentDueDateBinding fragmentDueDateBinding = selectDueDateValraVexFragment.binding;
        if (!(fragmentDueDateBinding == null || (inner = fragmentDueDateBinding.progressInclude) == null || (linearLayout = inner.progressLayout) == null)) {
            ViewUtilsKt.setGone(linearLayout);
        }
        ValraVex valraVex = (ValraVex) resultHolder.getValue();
        if (valraVex != null) {
            selectDueDateValraVexFragment.getValraVexViewModel().setReminder(valraVex);
            selectDueDateValraVexFragment.updateDueDateUi();
        }
    }

    private static final void onViewReady$lambda$6(SelectDueDateValraVexFragment selectDueDateValraVexFragment, View view) {
        selectDueDateValraVexFragment.showDatePicker();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View root = null;
        this.binding = FragmentDueDateBinding.inflate(layoutInflater);
        FragmentDueDateBinding fragmentDueDateBinding2 = this.binding;
        if (fragmentDueDateBinding2 != null) {
            root = fragmentDueDateBinding2.getRoot();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes late callbacks skip their view updates instead of touching a
        // destroyed view.
        this.binding = null;
    }
}
