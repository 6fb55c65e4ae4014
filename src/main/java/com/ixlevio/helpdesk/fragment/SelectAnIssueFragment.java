/*
 * Lets the user pick an issue category and subcategory in the helpdesk flow, then either shows an
 * FAQ bottom sheet or moves on to the next step. Choices live in a TicketFilterViewModel kept in
 * the helpdesk graph's ViewModelStore, so other fragments that ask for it from that store get the
 * same instance. The filter live data holds the category and the ticket list live data holds the
 * subcategory. Observers and onResume copy them into the two dropdowns, validateSelection requires
 * both ids, and onContinue opens the FAQ sheet or calls returnResult, which advances the stepper
 * and navigates with a vehicle-mandatory flag.
 */
package com.ixlevio.helpdesk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;

import app.base.BaseNavigationFragment;

import app.bottomsheet.BaseBottomSheetFragment;

import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.newWidgets.LocoStickyDualHorizontalButtons;
import com.ixlevio.helpdesk.models.IssueCategoryModel;

import databinding.SelectAnIssueBinding;

import app.ui.extensions.ViewUtilsKt;

import helpdesk.ui.FaqFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.image.AppResourceIds;
import app.image.ResourceIds;

import app.stepper.StepListener;

import app.binding.setters.TicketFilterViewModel;

public final class SelectAnIssueFragment extends BaseNavigationFragment {
    /**
     * Set only between onCreateView and onDestroyView, so every use null-checks it.
     */
    private SelectAnIssueBinding binding;
    /**
     * Resolved on the first getViewModel call, not when the fragment is built.
     */
    private final Lazy viewModelLazy;

    public SelectAnIssueFragment() {
        final int navGraphId = ResourceIds.helpdesk_nav_graph;
        // The view model is scoped to the back stack entry of the navigation graph
        final Lazy<NavBackStackEntry> backStackEntry = LazyKt.lazy(new Function0<NavBackStackEntry>() {
            @Override
            public NavBackStackEntry invoke() {
                // Runs only when the lazy is first read, once the fragment is attached to a nav
                // host; getBackStackEntry throws if the helpdesk graph is not on the back stack.
                return FragmentKt.findNavController(SelectAnIssueFragment.this).getBackStackEntry(navGraphId);
            }
        });
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TicketFilterViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                return backStackEntry.getValue().getViewModelStore();
            }
        }, new Function0<CreationExtras>() {
            @Override
            public CreationExtras invoke() {
                // extrasProducer is a local null, so the extras always come from the back stack
                // entry's defaults.
                Function0<CreationExtras> extrasProducer = null;
                if (extrasProducer != null) {
                    CreationExtras creationExtras = extrasProducer.invoke();
                    if (creationExtras != null) {
                        return creationExtras;
                    }
                }
                return backStackEntry.getValue().getDefaultViewModelCreationExtras();
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public ViewModelProvider.Factory invoke() {
                // Taking the factory from the same entry keeps creation consistent with the
                // graph-scoped store.
                return backStackEntry.getValue().getDefaultViewModelProviderFactory();
            }
        });
    }

    /**
     * Static entry point used by SelectAnIssueFragment$FaqCallback.onNeedHelp.
     */
    public static final void access$returnResult(SelectAnIssueFragment selectAnIssueFragment) {
        selectAnIssueFragment.returnResult();
    }

    /**
     * Each view lookup goes through the binding, so with no view nothing is bound; with no
     * dualButtons, both button listeners are skipped.
     */
    private final void bindClickListeners() {
        SelectAnIssueBinding selectAnIssueBinding = this.binding;
        View categoryField = selectAnIssueBinding != null ? selectAnIssueBinding.categoryField : null;
        if (categoryField != null) {
            categoryField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCategoryClick(SelectAnIssueFragment.this, view);
                }
            });
        }
        SelectAnIssueBinding selectAnIssueBinding2 = this.binding;
        View subCategoryField = selectAnIssueBinding2 != null ? selectAnIssueBinding2.subCategoryField : null;
        if (subCategoryField != null) {
            subCategoryField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSubCategoryClick(SelectAnIssueFragment.this, view);
                }
            });
        }
        SelectAnIssueBinding selectAnIssueBinding3 = this.binding;
        LocoStickyDualHorizontalButtons locoStickyDualHorizontalButtons = selectAnIssueBinding3 != null ? selectAnIssueBinding3.dualButtons : null;
        if (locoStickyDualHorizontalButtons == null) {
            return;
        }
        View primaryButton = locoStickyDualHorizontalButtons.getPrimaryButton();
        if (primaryButton != null) {
            primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPrimaryButtonClick(SelectAnIssueFragment.this, view);
                }
            });
        }
        View secondaryButton = locoStickyDualHorizontalButtons.getSecondaryButton();
        if (secondaryButton != null) {
            secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSecondaryButtonClick(SelectAnIssueFragment.this, view);
                }
            });
        }
    }

    private static final void onCategoryClick(SelectAnIssueFragment selectAnIssueFragment, View view) {
        // Both dropdowns open the same IssueSelectionFragment sheet; only the tag differs, and
        // showCategorySheet uses it to avoid stacking a second copy.
        selectAnIssueFragment.showCategorySheet("SELECT_ISSUE_CATEGORY_TAG");
    }

    private static final void onSubCategoryClick(SelectAnIssueFragment selectAnIssueFragment, View view) {
        selectAnIssueFragment.showCategorySheet("SELECT_ISSUE_SUB_CATEGORY_TAG");
    }

    private static final void onPrimaryButtonClick(SelectAnIssueFragment selectAnIssueFragment, View view) {
        // Continues only when both a category and a subcategory with ids are chosen.
        if (selectAnIssueFragment.validateSelection()) {
            selectAnIssueFragment.onContinue();
        }
    }

    private static final void onSecondaryButtonClick(SelectAnIssueFragment selectAnIssueFragment, View view) {
        // The secondary button acts as system back.
        selectAnIssueFragment.requireActivity().onBackPressed();
    }

    private final TicketFilterViewModel getViewModel() {
        return (TicketFilterViewModel) this.viewModelLazy.getValue();
    }

    private final void observeViewModel() {
        // The live data lives in the graph-scoped view model and outlives this view; observers
        // tied to viewLifecycleOwner are removed when the view is destroyed.
        LiveData<IssueCategoryModel> filterLiveData = getViewModel().getFilterLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Observer<IssueCategoryModel> categoryObserver = new Observer<IssueCategoryModel>() {
            @Override
            public void onChanged(IssueCategoryModel issueCategoryModel) {
                onCategoryChanged(SelectAnIssueFragment.this, issueCategoryModel);
            }
        };
        // Only observe when nothing observes the live data yet
        if (!filterLiveData.hasObservers()) {
            filterLiveData.observe(viewLifecycleOwner, categoryObserver);
        }
        LiveData<IssueCategoryModel> ticketListLiveData = getViewModel().getTicketListLiveData();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Observer<IssueCategoryModel> subCategoryObserver = new Observer<IssueCategoryModel>() {
            @Override
            public void onChanged(IssueCategoryModel issueCategoryModel) {
                onSubCategoryChanged(SelectAnIssueFragment.this, issueCategoryModel);
            }
        };
        // If another observer is still attached, this fragment adds none, and its dropdowns are
        // then filled only by refreshDropDowns in onResume.
        if (!ticketListLiveData.hasObservers()) {
            ticketListLiveData.observe(viewLifecycleOwner2, subCategoryObserver);
        }
    }

    /**
     * A non-null category fills the category field and clears its error; the subcategory field is
     * shown only when a category exists.
     */
    private static final void onCategoryChanged(SelectAnIssueFragment selectAnIssueFragment, IssueCategoryModel issueCategoryModel) {
        if (issueCategoryModel != null) {
            SelectAnIssueBinding selectAnIssueBinding = selectAnIssueFragment.binding;
            LocoDropDown locoDropDown = selectAnIssueBinding != null ? selectAnIssueBinding.categoryField : null;
            if (locoDropDown != null) {
                locoDropDown.setText(issueCategoryModel.getCategoryName());
            }
            SelectAnIssueBinding selectAnIssueBinding2 = selectAnIssueFragment.binding;
            LocoEditTextView locoEditTextView = selectAnIssueBinding2 != null ? selectAnIssueBinding2.categoryField : null;
            if (locoEditTextView != null) {
                locoEditTextView.clearError();
            }
        }
        SelectAnIssueBinding selectAnIssueBinding3 = selectAnIssueFragment.binding;
        LocoDropDown subCategoryField = selectAnIssueBinding3 != null ? selectAnIssueBinding3.subCategoryField : null;
        if (subCategoryField != null) {
            ViewUtilsKt.setVisibilityOrHide(subCategoryField, issueCategoryModel != null, true);
        }
    }

    private static final void onSubCategoryChanged(SelectAnIssueFragment selectAnIssueFragment, IssueCategoryModel issueCategoryModel) {
        SelectAnIssueBinding selectAnIssueBinding = selectAnIssueFragment.binding;
        LocoDropDown locoDropDown = selectAnIssueBinding != null ? selectAnIssueBinding.subCategoryField : null;
        if (locoDropDown != null) {
            // A null subcategory empties the field text.
            locoDropDown.setText(issueCategoryModel != null ? issueCategoryModel.getCategoryName() : null);
        }
    }

    private final void onContinue() {
        IssueCategoryModel category = getViewModel().getFilterLiveData().getValue();
        // isFAQAvailable may be null; comparing with TRUE sends both null and false to
        // returnResult, and only true opens the FAQ sheet.
        if (Intrinsics.areEqual(category != null ? category.isFAQAvailable() : null, Boolean.TRUE)) {
            showFaqSheet();
        } else {
            returnResult();
        }
    }

    private final void refreshDropDowns() {
        IssueCategoryModel category = getViewModel().getFilterLiveData().getValue();
        String categoryName = category != null ? category.getCategoryName() : null;
        // A blank name counts as no category, so a name of "  " hides the subcategory field just
        // as null does.
        if (categoryName == null || StringsKt.isBlank(categoryName)) {
            SelectAnIssueBinding selectAnIssueBinding = this.binding;
            LocoDropDown subCategoryField = selectAnIssueBinding != null ? selectAnIssueBinding.subCategoryField : null;
            if (subCategoryField != null) {
                ViewUtilsKt.setGone(subCategoryField);
            }
        } else {
            SelectAnIssueBinding selectAnIssueBinding2 = this.binding;
            LocoDropDown locoDropDown = selectAnIssueBinding2 != null ? selectAnIssueBinding2.categoryField : null;
            if (locoDropDown != null) {
                IssueCategoryModel currentCategory = getViewModel().getFilterLiveData().getValue();
                locoDropDown.setText(currentCategory != null ? currentCategory.getCategoryName() : null);
            }
            SelectAnIssueBinding selectAnIssueBinding3 = this.binding;
            LocoEditTextView locoEditTextView = selectAnIssueBinding3 != null ? selectAnIssueBinding3.categoryField : null;
            if (locoEditTextView != null) {
                locoEditTextView.clearError();
            }
            SelectAnIssueBinding selectAnIssueBinding4 = this.binding;
            LocoDropDown subCategoryField2 = selectAnIssueBinding4 != null ? selectAnIssueBinding4.subCategoryField : null;
            if (subCategoryField2 != null) {
                ViewUtilsKt.makeVisible(subCategoryField2);
            }
        }
        IssueCategoryModel subCategory = getViewModel().getTicketListLiveData().getValue();
        String subCategoryName = subCategory != null ? subCategory.getCategoryName() : null;
        // A missing or blank subcategory name returns early and leaves the field's current text as
        // it is.
        if (subCategoryName == null || StringsKt.isBlank(subCategoryName)) {
            return;
        }
        SelectAnIssueBinding selectAnIssueBinding5 = this.binding;
        LocoDropDown locoDropDown2 = selectAnIssueBinding5 != null ? selectAnIssueBinding5.subCategoryField : null;
        if (locoDropDown2 != null) {
            IssueCategoryModel currentSubCategory = getViewModel().getTicketListLiveData().getValue();
            locoDropDown2.setText(currentSubCategory != null ? currentSubCategory.getCategoryName() : null);
        }
        SelectAnIssueBinding selectAnIssueBinding6 = this.binding;
        LocoEditTextView locoEditTextView2 = selectAnIssueBinding6 != null ? selectAnIssueBinding6.subCategoryField : null;
        if (locoEditTextView2 == null) {
            return;
        }
        locoEditTextView2.clearError();
    }

    /**
     * Notifies a StepListener found two levels up, through the NavHostFragment parent, and then
     * navigates; requireParentFragment and requireArguments throw if there is no parent or no
     * arguments.
     */
    private final void returnResult() {
        Fragment parentFragment = requireParentFragment();
        NavHostFragment navHostFragment = parentFragment instanceof NavHostFragment ? (NavHostFragment) parentFragment : null;
        Fragment hostParentFragment = navHostFragment != null ? navHostFragment.getParentFragment() : null;
        StepListener stepListener = hostParentFragment instanceof StepListener ? (StepListener) hostParentFragment : null;
        if (stepListener != null) {
            stepListener.onNextStep();
        }
        int destinationId = ResourceIds.action_select_issue_continue;
        Bundle bundle = requireArguments();
        IssueCategoryModel subCategory = getViewModel().getTicketListLiveData().getValue();
        Boolean vehicleMandatory;
        boolean vehicleFieldMandatory;
        // The flag is true only when the subcategory exists and its isVehicleMandatory is true; a
        // null subcategory or a null value gives false.
        if (subCategory != null && (vehicleMandatory = subCategory.isVehicleMandatory()) != null) {
            vehicleFieldMandatory = vehicleMandatory;
        } else {
            vehicleFieldMandatory = false;
        }
        // Carried to the next destination alongside the arguments this fragment received.
        bundle.putBoolean("is_vehicle_field_mandatory", vehicleFieldMandatory);
        navigateTo(destinationId, bundle);
    }

    private final void showCategorySheet(String tag) {
        // A sheet already showing under this tag blocks a second one, so repeated taps open it
        // once.
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            BaseBottomSheetFragment newInstance = IssueSelectionFragment.Companion.newInstance();
            FragmentManager childFragmentManager = getChildFragmentManager();
            newInstance.show(childFragmentManager, tag);
        }
    }

    private final void showFaqSheet() {
        FaqFragment.Companion factory = FaqFragment.Companion;
        IssueCategoryModel category = getViewModel().getFilterLiveData().getValue();
        // The FAQ content is chosen by the category name, which is null when no category is set.
        FaqFragment faqFragment = factory.create(category != null ? category.getCategoryName() : null);
        // The callback holds both the sheet and this fragment, so its two outcomes can walk up
        // from the sheet or call returnResult here.
        faqFragment.setCallbackInterface(new SelectAnIssueFragment$FaqCallback(faqFragment, this));
        FragmentManager childFragmentManager = getChildFragmentManager();
        faqFragment.show(childFragmentManager, "SUPPORT_FAQ_BOTTOM_SHEET");
    }

    private final boolean validateSelection() {
        IssueCategoryModel category = getViewModel().getFilterLiveData().getValue();
        // A category without an id counts as unchosen, whatever its name; the check stops here, so
        // the subcategory error is not shown at the same time.
        if ((category != null ? category.getCategoryId() : null) == null) {
            SelectAnIssueBinding selectAnIssueBinding = this.binding;
            LocoEditTextView locoEditTextView = selectAnIssueBinding != null ? selectAnIssueBinding.categoryField : null;
            if (locoEditTextView != null) {
                locoEditTextView.setError(getString(AppResourceIds.select_category_error));
            }
            return false;
        }
        IssueCategoryModel subCategory = getViewModel().getTicketListLiveData().getValue();
        if ((subCategory != null ? subCategory.getCategoryId() : null) == null) {
            SelectAnIssueBinding selectAnIssueBinding2 = this.binding;
            LocoEditTextView locoEditTextView2 = selectAnIssueBinding2 != null ? selectAnIssueBinding2.subCategoryField : null;
            if (locoEditTextView2 != null) {
                locoEditTextView2.setError(getString(AppResourceIds.select_sub_category_error));
            }
            return false;
        }
        return true;
    }

    @Override
    public String getScreenTitle() {
        return "Select An Issue Fragment";
    }

    @Override
    public boolean shouldInterceptBack() {
        // Back presses are not intercepted here; the secondary button uses the same back path.
        return false;
    }

    @Override
    public void onViewReady2() {
        // Listeners are bound before observing, and both rely on the binding set in onCreateView.
        bindClickListeners();
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent view; the caller attaches the returned root.
        SelectAnIssueBinding selectAnIssueBinding = SelectAnIssueBinding.inflate(layoutInflater);
        this.binding = selectAnIssueBinding;
        if (selectAnIssueBinding != null) {
            return selectAnIssueBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so later callbacks and observers see no view and skip their updates.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs both dropdowns from the view model each time the screen resumes, including when
        // no observer of its own was attached.
        refreshDropDowns();
    }
}
