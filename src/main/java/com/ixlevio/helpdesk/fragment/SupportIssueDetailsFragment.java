/*
 * Collects a reply for the ticket in the ticket_id argument and submits it through
 * ReopenTicketViewModel.reopenTicket. The layout comes from SupportIssueDetailsBinding, and
 * createContentView adds a pair of sticky buttons: the primary one runs submitReply and the
 * secondary one dismisses the sheet. onViewCreated starts observing the reopen result. A
 * successful result opens a success sheet whose button closes both sheets and posts a refresh
 * event on the EventBus; any other result shows an error toast.
 */
package com.ixlevio.helpdesk.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.binding.SupportIssueDetailsBinding;
import app.binding.setters.ReopenTicketViewModel;
import app.bottomsheet.BaseBottomSheetFragment;
import app.bottomsheet.FloatingBottomSheetFragment;
import app.bottomsheet.StickyButtonSheet;
import app.image.AppResourceIds;
import app.image.LayoutIds2;
import app.util.KeyboardUtils;
import app.util.ToastUtils;

import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.newWidgets.LocoStickyDualHorizontalButtons;
import com.ixlevio.helpdesk.models.SupportIssueTicketDetailsResponseModel;

import errors.AppException;

import org.greenrobot.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SupportIssueDetailsFragment extends FloatingBottomSheetFragment {

    /**
     * Building instances through newInstance puts ticket_id in place before requireArguments reads
     * it.
     */
    public static final SupportIssueDetailsFactory FACTORY = new SupportIssueDetailsFactory(null);
    public static final int STABLE = 8;
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private SupportIssueDetailsBinding binding;
    /**
     * Created on the first successful result and reused for any later one.
     */
    private StickyButtonSheet successBottomSheet;
    private final Lazy viewModelLazy;

    /**
     * This fragment acts as its own ViewModelStoreOwner through the supplier chain, so
     * ReopenTicketViewModel is scoped to it and created on the first getViewModel call.
     */
    public SupportIssueDetailsFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(fragmentSupplier));
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReopenTicketViewModel.class), new ViewModelStoreGetter(ownerLazy), new CreationExtrasGetter(null, ownerLazy), new ViewModelFactoryGetter(this, ownerLazy));
    }

    private static final void onPrimaryButtonClicked(SupportIssueDetailsFragment supportIssueDetailsFragment, View view) {
        supportIssueDetailsFragment.submitReply();
    }

    private static final void onSecondaryButtonClicked(SupportIssueDetailsFragment supportIssueDetailsFragment, View view) {
        supportIssueDetailsFragment.dismiss();
    }

    private final ReopenTicketViewModel getViewModel() {
        return (ReopenTicketViewModel) this.viewModelLazy.getValue();
    }

    /**
     * The keyboard is hidden first. Null or empty input sets the required-field error, formatted
     * with the input's title, instead of submitting. The text is not trimmed, so a reply of spaces
     * alone is sent as typed.
     */
    private final void submitReply() {
        CharSequence text;
        String text2;
        LocoEditTextView locoEditTextView;
        LocoEditTextView locoEditTextView2;
        SupportIssueDetailsBinding supportIssueDetailsBinding = this.binding;
        KeyboardUtils.hideKeyboard(supportIssueDetailsBinding != null ? supportIssueDetailsBinding.getRoot() : null, requireContext());
        SupportIssueDetailsBinding supportIssueDetailsBinding2 = this.binding;
        if (supportIssueDetailsBinding2 == null || (locoEditTextView2 = supportIssueDetailsBinding2.commentInput) == null) {
            text = null;
        } else {
            text = locoEditTextView2.getText();
        }
        if (!(text == null || text.length() == 0)) {
            ReopenTicketViewModel viewModel = getViewModel();
            int i = requireArguments().getInt("ticket_id");
            SupportIssueDetailsBinding supportIssueDetailsBinding3 = this.binding;
            // Read again for the call, falling back to an empty string if the binding or its input
            // has gone in between.
            if (supportIssueDetailsBinding3 == null || (locoEditTextView = supportIssueDetailsBinding3.commentInput) == null || (text2 = locoEditTextView.getText()) == null) {
                text2 = "";
            }
            viewModel.reopenTicket(i, text2);
            return;
        }
        SupportIssueDetailsBinding supportIssueDetailsBinding4 = this.binding;
        if (supportIssueDetailsBinding4 != null) {
            LocoEditTextView locoEditTextView3 = supportIssueDetailsBinding4.commentInput;
            if (locoEditTextView3 != null) {
                locoEditTextView3.setError(getString(AppResourceIds.errorFieldRequired, locoEditTextView3.getTitleText()));
            }
        }
    }

    /**
     * There is no initial fetch, so results arrive only after submitReply. A value the LiveData
     * already holds is handed to the observer when a recreated view attaches it.
     */
    private final void observeTicketDetails() {
        LiveData ticketDetails = getViewModel().getReopenResult();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Observer<SupportIssueTicketDetailsResponseModel> observer = model -> handleDetailsResponse(this, model);
        // Attach the observer only if none is registered yet.
        if (!ticketDetails.hasObservers()) {
            ticketDetails.observe(viewLifecycleOwner, observer);
        }
    }

    /**
     * Only a success of exactly Boolean.TRUE counts, so false and null both show the submit-failed
     * toast. The model itself must not be null.
     */
    private static final void handleDetailsResponse(SupportIssueDetailsFragment supportIssueDetailsFragment, SupportIssueTicketDetailsResponseModel supportIssueTicketDetailsResponseModel) {
        if (Intrinsics.areEqual(supportIssueTicketDetailsResponseModel.getSuccess(), Boolean.TRUE)) {
            if (supportIssueDetailsFragment.successBottomSheet == null) {
                StickyButtonSheet.Companion companion = StickyButtonSheet.Companion;
                String string = supportIssueDetailsFragment.getString(AppResourceIds.successTitle);
                String string2 = supportIssueDetailsFragment.getString(AppResourceIds.successMessage);
                // Title and message are resolved to strings here, while the button text goes in as
                // a resource id.
                StickyButtonSheet newInstance = companion.newInstance(string, string2, AppResourceIds.successButtonText);
                newInstance.setClickListener(view -> onSuccessDismissed(newInstance, supportIssueDetailsFragment, view));
                supportIssueDetailsFragment.successBottomSheet = newInstance;
            }
            BaseBottomSheetFragment baseBottomSheetFragment = supportIssueDetailsFragment.successBottomSheet;
            if (baseBottomSheetFragment != null) {
                FragmentManager childFragmentManager = supportIssueDetailsFragment.getChildFragmentManager();
                // Shown through the child fragment manager under a fixed tag, so the success sheet
                // is nested in this fragment.
                baseBottomSheetFragment.show(childFragmentManager, "Loco Success Bottom Sheet Tag");
            }
            return;
        }
        ToastUtils.showShortToastRes(AppResourceIds.errorSubmitFailed);
    }

    /**
     * Closes the success sheet, then this fragment, then posts the refresh event so listeners
     * reload the ticket details.
     */
    private static final void onSuccessDismissed(StickyButtonSheet stickyButtonSheet, SupportIssueDetailsFragment supportIssueDetailsFragment, View view) {
        stickyButtonSheet.dismiss();
        supportIssueDetailsFragment.dismiss();
        EventBus.getDefault().post(new AppException("refresh_support_details"));
    }

    @Override
    public int getLayoutResId3() {
        return LayoutIds2.supportIssueDetails;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public ViewGroup getContentContainer() {
        SupportIssueDetailsBinding supportIssueDetailsBinding = this.binding;
        if (supportIssueDetailsBinding != null) {
            return supportIssueDetailsBinding.getRoot();
        }
        return null;
    }

    @Override
    public View createContentView() {
        Context requireContext = requireContext();
        // The buttons are built in code; each getter is null-checked before its text and click
        // listener are set.
        LocoStickyDualHorizontalButtons locoStickyDualHorizontalButtons = new LocoStickyDualHorizontalButtons(requireContext, null, 0, 6, null);
        TextView primaryButton = locoStickyDualHorizontalButtons.getPrimaryButton();
        if (primaryButton != null) {
            primaryButton.setText(getString(AppResourceIds.primaryButtonText));
        }
        TextView secondaryButton = locoStickyDualHorizontalButtons.getSecondaryButton();
        if (secondaryButton != null) {
            secondaryButton.setText(getString(AppResourceIds.secondaryButtonText));
        }
        View primaryButton2 = locoStickyDualHorizontalButtons.getPrimaryButton();
        if (primaryButton2 != null) {
            SupportIssueDetailsFragment fragment = this;
            primaryButton2.setOnClickListener(view -> onPrimaryButtonClicked(fragment, view));
        }
        View secondaryButton2 = locoStickyDualHorizontalButtons.getSecondaryButton();
        if (secondaryButton2 != null) {
            SupportIssueDetailsFragment fragment = this;
            secondaryButton2.setOnClickListener(view -> onSecondaryButtonClicked(fragment, view));
        }
        return locoStickyDualHorizontalButtons;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        SupportIssueDetailsBinding inflate = SupportIssueDetailsBinding.inflate(layoutInflater);
        // Stored before setRootView and initViews, since getContentContainer returns null until it
        // is set.
        this.binding = inflate;
        setRootView(inflate != null ? inflate.getRoot() : null);
        initViews();
        return getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the destroyed views are not held.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        observeTicketDetails();
    }

    public static final class SupportIssueDetailsFactory {
        public SupportIssueDetailsFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * i becomes the ticket_id argument that submitReply sends.
         */
        public final SupportIssueDetailsFragment newInstance(int i) {
            SupportIssueDetailsFragment supportIssueDetailsFragment = new SupportIssueDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("ticket_id", i);
            supportIssueDetailsFragment.setArguments(bundle);
            return supportIssueDetailsFragment;
        }

        private SupportIssueDetailsFactory() {
        }
    }
}
