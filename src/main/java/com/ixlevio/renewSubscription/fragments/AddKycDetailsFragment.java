/*
 * Collects KYC details for a billing profile: once the view is ready it loads the available
 * document types, then shows either a single GST certificate upload, when the shared geo selection
 * holds a non-blank region name, or a document-type picker whose choice builds an optional text
 * field and one upload slot per file option. Uploads live in child UploadAttachmentFragments
 * tagged by file kind, and validation and attachment collection read them back from the child
 * FragmentManager. A GeoSelectionViewModel shared through the KYC navigation graph supplies
 * location data, while a fragment-scoped BillingProfileCreateViewModel holds the document list,
 * the current choice and the creation result. The public submit validates and then hands location,
 * documents and attachments to that view model, and a non-null result is broadcast on the
 * EventBus.
 */
package com.ixlevio.renewSubscription.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewGroupKt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.attachments.UploadAttachmentRequest;
import app.attachments.Attachment2;
import app.base.BaseNavigationFragment;
import app.binding.AddKycDetailsBinding;
import app.bottomsheet.BaseBottomSheetFragment;
import app.bottomsheet.ItemSelectionListener;
import app.bottomsheet.SearchableBottomSheet;
import app.bottomsheet.SelectableItem;
import app.image.AppResourceIds;
import app.image.ResourceIds;
import app.renewal.viewmodel.BillingProfileCreateViewModel;
import app.renewal.viewmodel.GeoSelectionViewModel;
import app.ui.extensions.ViewUtilsKt;
import app.util.ToastUtils;

import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.newWidgets.uploadAttachments.UploadAttachmentFragment;
import com.ixlevio.renewSubscription.dataModels.AdditionalKycDetails;
import com.ixlevio.renewSubscription.dataModels.BillingAddressModel;
import com.ixlevio.renewSubscription.dataModels.GeoSelectionModel;
import com.ixlevio.renewSubscription.dataModels.KycDocumentFileOptions;
import com.ixlevio.renewSubscription.dataModels.KycDocumentModel;
import com.ixlevio.renewSubscription.dataModels.KycDocumentTypeModel;
import com.ixlevio.renewSubscription.dataModels.KycDocumentTypeResponse;
import com.ixlevio.renewSubscription.dataModels.PinCodeSelectionModel;

import events.BillingProfileEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

import ordersummary.KycDocumentAttachment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class AddKycDetailsFragment extends BaseNavigationFragment {
    /**
     * Null before onCreateView and after onDestroyView; each access checks it, so callbacks that
     * arrive while no view exists leave the UI untouched.
     */
    private AddKycDetailsBinding binding;
    /**
     * Resolved on first use from the back stack entry of the KYC navigation graph, so its state is
     * shared with any destination that scopes the same class to that graph and outlives this
     * fragment while the graph stays on the back stack.
     */
    private final Lazy kycFormViewModel;
    /**
     * Scoped to this fragment itself; it holds the document types, the chosen document, polling
     * and the billing creation result.
     */
    private final Lazy kycDocumentViewModel;
    /**
     * Tag for the GST certificate upload fragment; collectUploadedAttachments copies each
     * fragment's tag onto its attachments, so GST uploads carry this value.
     */
    private final String gstTag;

    public AddKycDetailsFragment() {
        // The lazies below only capture this id and the fragment, and nothing touches the
        // NavController until a view model getter first runs, which must happen after the fragment
        // sits in a NavHost with this graph on the back stack.
        int navGraphId = ResourceIds.kycNavGraph;
        // A synchronized lazy shared by the three nav-scoped lambdas, so they all use one back
        // stack entry lookup.
        Lazy navGraphEntry =
                LazyKt.lazy(new AddKycDetailsFragment$b(this, navGraphId));

        this.kycFormViewModel =
                FragmentViewModelLazyKt.createViewModelLazy(
                        this,
                        Reflection.getOrCreateKotlinClass(GeoSelectionViewModel.class),
                        new AddKycDetailsFragment$c(navGraphEntry),
                        new AddKycDetailsFragment$d(null, navGraphEntry),
                        new AddKycDetailsFragment$e(navGraphEntry)
                );
        // The owner producer returns this fragment; LazyThreadSafetyMode.NONE skips locking, so
        // this lazy must only be forced from a single thread, as main-thread view model access
        // does.
        Lazy ownerLazy =
                LazyKt.lazy(LazyThreadSafetyMode.NONE, new AddKycDetailsFragment$g(new AddKycDetailsFragment$f(this)));
        this.kycDocumentViewModel =
                FragmentViewModelLazyKt.createViewModelLazy(
                        this,
                        Reflection.getOrCreateKotlinClass(
                                BillingProfileCreateViewModel.class
                        ),
                        new AddKycDetailsFragment$h(ownerLazy),
                        new AddKycDetailsFragment$i(null, ownerLazy),
                        new AddKycDetailsFragment$j(this, ownerLazy)
                );
        this.gstTag = "gst_certification";
    }

    @Override
    public String getScreenTitle() {
        return "Add KYC Details Fragment";
    }

    @Override
    public void onViewReady2() {
        // Observers go on before the fetch starts, so the document-type response reaches
        // onDocumentTypesLoaded, the only place that hides the loader fetchKycDocumentTypes
        // switches on.
        observeDocumentTypes();
        observeBillingAddress();
        fetchKycDocumentTypes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = AddKycDetailsBinding.inflate(inflater);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Polling stops together with the view, and nulling binding afterwards turns later
        // view-touching callbacks into no-ops.
        getKycDocumentViewModel().cancelPolling();
        binding = null;
    }

    /**
     * Shows at most one required text field built from the document's additional-details title and
     * hint, replacing any earlier field; null details hide and empty the container, so
     * getAdditionalDetailsText then returns null.
     */
    private void renderAdditionalDetails(AdditionalKycDetails details) {
        LinearLayoutCompat additionalDetailsView;
        if (details == null) {
            if (binding != null && (additionalDetailsView = binding.additionalDetailsContainer) != null)
                ViewUtilsKt.setGone(additionalDetailsView);
            if (binding != null && binding.additionalDetailsContainer != null)
                binding.additionalDetailsContainer.removeAllViews();
        } else {
            if (binding != null && (additionalDetailsView = binding.additionalDetailsContainer) != null)
                ViewUtilsKt.makeVisible(additionalDetailsView);

            if (binding != null &&
                    binding.additionalDetailsContainer != null)
                binding.additionalDetailsContainer.removeAllViews();
            // requireContext throws IllegalStateException if the fragment is not attached to a
            // context.
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            LocoEditTextView additionalKycInputView = new LocoEditTextView(context, null, 0, 6, null);
            additionalKycInputView.setTitleText(details.getKycFieldTitle());
            additionalKycInputView.setHintText(details.getKycFieldHint());
            additionalKycInputView.setIsOptional(false);

            if (binding != null &&
                    binding.additionalDetailsContainer != null)
                binding.additionalDetailsContainer.addView(
                        additionalKycInputView
                );
        }
    }

    /**
     * Rebuilds the upload slots for the chosen document: old UploadAttachmentFragments are
     * removed, then one new fragment per option is added in list order, tagged with its file kind.
     * A null or empty list hides the container and title and still removes the old uploads.
     */
    private void renderDocumentFileOptions(List<KycDocumentFileOptions> fileOptions) {
        Collection fileOptionsCollection = fileOptions;
        if (fileOptionsCollection != null && !fileOptionsCollection.isEmpty()) {
            LinearLayoutCompat fileContainer;
            if (binding != null && (fileContainer = binding.documentFilesContainer) != null)
                ViewUtilsKt.makeVisible(fileContainer);
            if (binding != null &&
                    binding.documentFilesContainer != null)
                binding.documentFilesContainer.removeAllViews();
            // Old upload fragments must go before the new ones are added, or switching documents
            // would leave the previous document's slots, and their files, in the child list that
            // validation and collectUploadedAttachments read.
            removeUploadAttachments();
            Iterator iterator = fileOptions.iterator();
            while (iterator.hasNext()) {
                KycDocumentFileOptions option = (KycDocumentFileOptions) iterator.next();
                addUploadAttachment(
                        option.getKycDocumentFileLabel(),
                        option.isKycFileMandatory(),
                        option.getKycDocumentFileKind()
                );
            }
            LocoTextView attachmentText;
            if (binding != null && (attachmentText = binding.uploadDocumentsTitle) != null)
                ViewUtilsKt.makeVisible(attachmentText);
        } else {
            LinearLayoutCompat fileContainer;
            if (binding != null && (fileContainer = binding.documentFilesContainer) != null)
                ViewUtilsKt.setGone(fileContainer);
            LocoTextView attachmentText;
            if (binding != null && (attachmentText = binding.uploadDocumentsTitle) != null)
                ViewUtilsKt.setGone(attachmentText);
            if (binding != null &&
                    binding.documentFilesContainer != null) {
                binding.documentFilesContainer.removeAllViews();
            }
            removeUploadAttachments();
        }
    }

    /**
     * Adds one upload child fragment into documentFilesContainer under the given tag and commits
     * at once, so the fragment is already in getFragments() when the next option is added or the
     * form is validated.
     */
    private void addUploadAttachment(
            String label,
            Boolean mandatory,
            String tag
    ) {
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        Boolean isMultiple = false;
        // The sixth argument is true only when mandatory is Boolean.FALSE, so a null mandatory
        // gives false just as TRUE does; the other three flags are false.
        UploadAttachmentRequest request = new UploadAttachmentRequest(
                label,
                1,
                3,
                isMultiple,
                isMultiple,
                Intrinsics.areEqual(mandatory, isMultiple),
                isMultiple
        );
        UploadAttachmentFragment uploadFragment = UploadAttachmentFragment.Companion.newInstance(
                request
        );
        // Without a container the transaction stays empty, and the commit below changes nothing.
        if (binding != null &&
                binding.documentFilesContainer != null) {
            transaction.add(binding.documentFilesContainer.getId(), uploadFragment, tag);
        }
        // commitNowAllowingStateLoss runs synchronously and does not throw after state has been
        // saved, though the change may then be lost when state is restored.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Removes every UploadAttachmentFragment in one synchronous transaction, leaving other child
     * fragments, such as the picker sheet, in place.
     */
    private void removeUploadAttachments() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof UploadAttachmentFragment) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Shows the loader and asks the view model for document types; only a successful response
     * handled in onDocumentTypesLoaded hides it again.
     */
    private void fetchKycDocumentTypes() {
        setLoading(true);
        getKycDocumentViewModel().fetchKycDocumentTypes();
    }

    /**
     * Reads the text of the container's first child when it is a LocoEditTextView, the single
     * field renderAdditionalDetails adds; an empty container or any other first child gives null.
     */
    private String getAdditionalDetailsText() {
        Sequence views;
        if (binding != null &&
                binding.additionalDetailsContainer != null &&
                (views = ViewGroupKt.getChildren(binding.additionalDetailsContainer)) != null) {
            Iterator viewIterator = views.iterator();
            if (viewIterator.hasNext()) {
                View view = (View) viewIterator.next();
                LocoEditTextView additionalDetailsView = view instanceof LocoEditTextView ? (LocoEditTextView) view : null;
                if (additionalDetailsView != null) {
                    return additionalDetailsView.getText();
                }
            }
        }
        return null;
    }

    /**
     * Flattens the files of every upload child fragment into KycDocumentAttachment objects, each
     * paired with its fragment's tag, so a GST fragment holding n files yields n entries tagged
     * gst_certification. Fragments whose attachment list is null add nothing.
     */
    private final ArrayList collectUploadedAttachments() {
        ArrayList attachments = new ArrayList();
        FragmentManager fragmentManager = getChildFragmentManager();
        List fragments = fragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        Iterator fragmentIterator = fragments.iterator();
        while (fragmentIterator.hasNext()) {
            Fragment fragment = (Fragment) fragmentIterator.next();
            if (fragment instanceof UploadAttachmentFragment) {
                UploadAttachmentFragment uploadFragment = Objects.nonNull(fragment) ? (UploadAttachmentFragment) fragment : null;
                if (uploadFragment != null) {
                    List uploadedAttachments = uploadFragment.getAttachments();
                    if (uploadedAttachments != null) {
                        for (Attachment2 attachment : (List<Attachment2>) uploadedAttachments) {
                            attachments.add(new KycDocumentAttachment(
                                    attachment,
                                    Objects.nonNull(fragment)
                                            ? ((UploadAttachmentFragment) fragment).getTag()
                                            : null
                            ));
                        }
                    }
                }
            }
        }
        return attachments;
    }

    private final GeoSelectionViewModel getKycFormViewModel() {
        return (GeoSelectionViewModel) kycFormViewModel.getValue();
    }

    private final BillingProfileCreateViewModel getKycDocumentViewModel() {
        return (BillingProfileCreateViewModel) kycDocumentViewModel.getValue();
    }

    /**
     * Checks the form along the same split as showKycDocumentFields: the GST path needs a region
     * name and a file in each upload fragment, while the document path needs a chosen document
     * type, non-blank additional fields and files for each mandatory option. It stops at the first
     * failure with a toast or field error and returns false; only a full pass clears the field
     * errors and returns true.
     */
    private final boolean validateForm() {
        if (isGstRegistered()) {
            String regionName = getKycFormViewModel().getRegionName();
            if (regionName == null || StringsKt.isBlank(regionName)) {
                ToastUtils.showShortToast(getString(
                        AppResourceIds.requiredFieldError,
                        getString(AppResourceIds.regionNameLabel)
                ));
                return false;
            }
            List fragments = getChildFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
            Iterator fragmentIterator = fragments.iterator();
            while (fragmentIterator.hasNext()) {
                Fragment fragment = (Fragment) fragmentIterator.next();
                // On this path every upload fragment must hold at least one file, whatever
                // mandatory flag it was created with.
                if (fragment instanceof UploadAttachmentFragment) {
                    UploadAttachmentFragment uploadFragment = Objects.nonNull(fragment) ? (UploadAttachmentFragment) fragment : null;
                    List uploadedAttachments = uploadFragment != null ? uploadFragment.getAttachments() : null;
                    if (uploadedAttachments != null &&
                            !uploadedAttachments.isEmpty()) {
                        continue;
                    }
                    ToastUtils.showShortToast(getString(
                            AppResourceIds.requiredFieldError,
                            getString(AppResourceIds.attachmentsLabel)
                    ));
                    return false;
                }
            }
        } else {
            LocoEditTextView documentInput;
            String selectedDocument = null;
            // The dropdown's visible text, set in onDocumentSelected, stands for the chosen
            // document, and blank means nothing was picked.
            if (binding != null && (documentInput = binding.documentTypeDropDown) != null)
                selectedDocument = documentInput.getText();
            if (selectedDocument == null || StringsKt.isBlank(selectedDocument)) {
                if (binding != null &&
                        binding.documentTypeDropDown != null)
                    binding.documentTypeDropDown.setError(getString(
                            AppResourceIds.requiredFieldError,
                            getString(AppResourceIds.documentTypeLabel)
                    ));
                return false;
            }
            KycDocumentModel selectedDocumentModel = getKycDocumentViewModel().getKycDocument();
            // Additional fields are checked only when the stored document declares additional
            // details, and a blank field gets an error naming its own title.
            if (selectedDocumentModel != null && selectedDocumentModel.getKycAdditionalDetails() != null) {
                Sequence sequence = null;
                if (binding != null &&
                        binding.additionalDetailsContainer != null) {
                    sequence = ViewGroupKt.getChildren(binding.additionalDetailsContainer);
                }
                if (sequence != null) {
                    Iterator sequenceIterator = sequence.iterator();
                    while (sequenceIterator.hasNext()) {
                        View inputView = (View) sequenceIterator.next();
                        LocoEditTextView locoInputView = inputView instanceof LocoEditTextView ? (LocoEditTextView) inputView : null;
                        if (locoInputView != null && StringsKt.isBlank(locoInputView.getText())) {
                            locoInputView.setError(getString(
                                    AppResourceIds.requiredFieldError,
                                    locoInputView.getTitleText()
                            ));
                            return false;
                        }
                    }
                }
            }
            KycDocumentModel docModel = getKycDocumentViewModel().getKycDocument();
            if (docModel != null) {
                Iterator documentSequence = null;
                // Options are walked with a running index, which picks the child fragment checked
                // for each option below.
                Iterable kycDocumentFileOptions = docModel.getKycDocumentFileOptions();
                if (kycDocumentFileOptions != null)
                    documentSequence = kycDocumentFileOptions.iterator();
                if (documentSequence != null) {
                    int index = 0;
                    while (documentSequence.hasNext()) {
                        Object fileOption = documentSequence.next();
                        // Guards the counter against wrapping past Integer.MAX_VALUE into a
                        // negative index.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        // Only options whose flag is exactly Boolean.TRUE are checked, while null
                        // or false options are skipped yet still advance the index; for options
                        // [optional, mandatory], only index 1 is looked up.
                        if (Intrinsics.areEqual((
                                (KycDocumentFileOptions) fileOption
                        ).isKycFileMandatory(), Boolean.TRUE)) {
                            List fragments2 = getChildFragmentManager().getFragments();
                            Intrinsics.checkNotNull(fragments2);
                            // An empty child list becomes null, so the lookup is skipped instead
                            // of reading from an empty list.
                            if (fragments2.isEmpty()) {
                                fragments2 = null;
                            }
                            if (fragments2 != null) {
                                // The upload fragment at the option's position holds its files
                                Fragment attachmentFragment = (Fragment) fragments2.get(index);
                                if (attachmentFragment != null) {
                                    Fragment uploadFragment = null;
                                    // A child at that position that is not an upload fragment is
                                    // skipped without failing the form.
                                    if (attachmentFragment instanceof UploadAttachmentFragment)
                                        uploadFragment = attachmentFragment;
                                    if (uploadFragment != null) {
                                        UploadAttachmentFragment fragment3 = uploadFragment instanceof UploadAttachmentFragment ? (UploadAttachmentFragment) uploadFragment : null;
                                        List uploadedAttachments = fragment3 != null ? fragment3.getAttachments() : null;
                                        if (uploadedAttachments == null ||
                                                uploadedAttachments.isEmpty()) {
                                            ToastUtils.showShortToast(getString(
                                                    AppResourceIds.requiredFieldError,
                                                    getString(AppResourceIds.attachmentsLabel)
                                            ));
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                        index++;
                    }
                }
            }
        }

        // Reached only after all checks pass, so errors left by earlier failed submits are cleared
        // here.
        if (binding != null &&
                binding.documentTypeDropDown != null)
            binding.documentTypeDropDown.clearError();
        if (binding != null &&
                binding.additionalDetailsContainer != null) {
            Sequence additionalViews = ViewGroupKt.getChildren(binding.additionalDetailsContainer);
            if (additionalViews != null) {
                Iterator additionalIterator = additionalViews.iterator();
                while (additionalIterator.hasNext()) {
                    View view = (View) additionalIterator.next();
                    LocoEditTextView locoInputView = view instanceof LocoEditTextView ? (LocoEditTextView) view : null;
                    if (locoInputView != null)
                        locoInputView.clearError();
                }
            }
        }
        return true;
    }

    /**
     * GST mode is inferred only from the shared geo view model holding a non-blank region name,
     * and both rendering and validation branch on it.
     */
    private final boolean isGstRegistered() {
        String regionName = getKycFormViewModel().getRegionName();
        return !(regionName == null || StringsKt.isBlank(regionName));
    }

    /**
     * Registers only while the result LiveData has no observers, so repeated onViewReady2 calls do
     * not stack observers; the fragment, not its view, is the lifecycle owner, so the observer
     * outlives view recreation.
     */
    private void observeBillingAddress() {
        LiveData liveData = getKycDocumentViewModel().getBillingCreateResult();
        Observer observer = model -> onBillingAddressChanged(this, (BillingAddressModel) model);
        if (!liveData.hasObservers()) {
            liveData.observe(this, observer);
        }
    }

    /**
     * Ignores null results; a non-null billing address is posted as ON_BILLING_PROFILE_CHANGED on
     * the default EventBus, and polling in the view model is then stopped.
     */
    private static final void onBillingAddressChanged(AddKycDetailsFragment fragment, BillingAddressModel billingAddress) {
        if (billingAddress == null) {
            return;
        }
        EventBus.getDefault().post(new BillingProfileEvent("ON_BILLING_PROFILE_CHANGED", billingAddress));
        fragment.getKycDocumentViewModel().cancelPolling();
    }

    /**
     * Uses the same single-registration guard as observeBillingAddress for the document-type
     * response.
     */
    private void observeDocumentTypes() {
        LiveData liveData = getKycDocumentViewModel().getKycDocumentTypes();
        Observer observer = response -> onDocumentTypesLoaded(this, (KycDocumentTypeResponse) response);
        if (!liveData.hasObservers()) {
            liveData.observe(this, observer);
        }
    }

    /**
     * Only a non-null response whose success flag is exactly TRUE stores the list, hides the
     * loader and builds the fields, and any other response changes nothing; a successful response
     * with null data stores a null list.
     */
    private static final void onDocumentTypesLoaded(AddKycDetailsFragment fragment, KycDocumentTypeResponse documentResponse) {
        if (documentResponse != null && Intrinsics.areEqual(documentResponse.getSuccess(), Boolean.TRUE)) {
            BillingProfileCreateViewModel viewModel = fragment.getKycDocumentViewModel();
            KycDocumentTypeModel data = documentResponse.getData();
            viewModel.setKycDocumentList(data != null ? data.getKycDocumentTypes() : null);
            fragment.setLoading(false);
            fragment.showKycDocumentFields();
        }
    }

    /**
     * Opens a searchable single-select sheet over the list with the current choice passed in, and
     * forwards the picked item, cast to KycDocumentModel, to onSelected; an item of any other
     * SelectableItem type fails that cast.
     */
    private void showDocumentPicker(
            List list,
            KycDocumentModel model,
            Function1 onSelected) {
        BaseBottomSheetFragment sheet = new SearchableBottomSheet(
                list,
                new ItemSelectionListener() {
                    @Override
                    public void onItemSelected(SelectableItem item) {
                        KycDocumentModel selectedItem = (KycDocumentModel) item;
                        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
                        onSelected.invoke(selectedItem);
                    }
                },
                model,
                getString(AppResourceIds.documentTypeLabel));
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
        // Shown on the child fragment manager, so the open sheet also appears in getFragments().
        sheet.show(fragmentManager, "LOCO_SINGLE_SELECT_BOTTOM_SHEET");
    }

    /**
     * Switches between two layouts: in GST mode the dropdown is hidden, the region shown and a
     * single mandatory GST certificate upload replaces any existing uploads; otherwise the
     * dropdown is shown, the region hidden and tapping the dropdown opens the document picker.
     */
    private void showKycDocumentFields() {
        LocoTextView documentLabel;
        if (isGstRegistered()) {
            LocoDropDown docSelector;
            if (binding != null && (docSelector = binding.documentTypeDropDown) != null)
                ViewUtilsKt.setGone(docSelector);
            if (binding != null && (documentLabel = binding.regionTitle) != null)
                ViewUtilsKt.makeVisible(documentLabel);
            if (binding != null && (documentLabel = binding.regionValue) != null)
                ViewUtilsKt.makeVisible(documentLabel);
            if (binding != null && (documentLabel = binding.regionValue) != null)
                ViewUtilsKt.setTextOrDefault(documentLabel, getKycFormViewModel().getRegionName());

            LinearLayoutCompat fileContainer;
            if (binding != null && (fileContainer = binding.documentFilesContainer) != null)
                ViewUtilsKt.makeVisible(fileContainer);

            // Removing old uploads first leaves exactly one GST upload fragment even when this
            // runs more than once.
            removeUploadAttachments();
            if (binding != null &&
                    binding.documentFilesContainer != null) {
                binding.documentFilesContainer.removeAllViews();
            }
            addUploadAttachment(
                    getString(AppResourceIds.gstCertificateLabel),
                    Boolean.TRUE,
                    gstTag);
            LocoTextView attachmentText;
            if (binding != null && (attachmentText = binding.uploadDocumentsTitle) != null)
                ViewUtilsKt.makeVisible(attachmentText);
            return;
        }
        if (binding != null &&
                binding.documentTypeDropDown != null) {
            ViewUtilsKt.makeVisible(binding.documentTypeDropDown);
        }

        if (binding != null &&
                binding.regionTitle != null) {
            ViewUtilsKt.setGone(binding.regionTitle);
        }

        if (binding != null &&
                binding.regionValue != null) {
            ViewUtilsKt.setGone(binding.regionValue);
        }
        // In this mode upload slots appear only once a document is picked, through
        // onDocumentSelected.
        if (binding != null &&
                binding.documentTypeDropDown != null) {
            View inputView = binding.documentTypeDropDown;
            inputView.setOnClickListener(view -> openDocumentSelector(this, view));
        }
    }

    /**
     * Loader and content container are toggled in opposite directions, one visible while the other
     * is hidden.
     */
    private final void setLoading(boolean isLoading) {
        ViewDataBinding shimmerBinding;
        View shimmerView;
        if (binding != null && (shimmerBinding = binding.loaderLayout) != null && (shimmerView = shimmerBinding.getRoot()) != null)
            ViewUtilsKt.setVisible(shimmerView, isLoading, true);
        LinearLayoutCompat shimmerContainer;
        if (binding != null && (shimmerContainer = binding.contentContainer) != null)
            ViewUtilsKt.setVisible(shimmerContainer, !isLoading, true);
    }

    /**
     * On validation failure the view model is told through postBillingCreationFailure and nothing
     * is sent; otherwise the location fields, GST flag, attachments, chosen document and
     * additional text all go to createBillingProfile in one call.
     */
    public final void submit() {
        if (!validateForm()) {
            getKycDocumentViewModel().postBillingCreationFailure();
            return;
        }
        BillingProfileCreateViewModel viewModel = getKycDocumentViewModel();
        String zoneName = getKycFormViewModel().getZoneName();
        String talukaName = getKycFormViewModel().getTalukaName();
        String countryName = getKycFormViewModel().getCountryName();
        String stateName = getKycFormViewModel().getStateName();
        String cityName = getKycFormViewModel().getCityName();
        String districtName = getKycFormViewModel().getDistrictName();
        PinCodeSelectionModel pinCodeSelection = getKycFormViewModel().getPinCodeSelection();
        // A missing pin code selection passes null rather than failing.
        String pincodeName = pinCodeSelection != null ? pinCodeSelection.getPinCode() : null;
        // The city selection is the LiveData's current value, which is null until something has
        // been set.
        GeoSelectionModel citySelection = getKycFormViewModel().getCitySelection().getValue();
        String regionName = getKycFormViewModel().getRegionName();
        viewModel.createBillingProfile(
                zoneName,
                talukaName,
                countryName,
                stateName,
                cityName,
                districtName,
                pincodeName,
                citySelection,
                regionName,
                isGstRegistered(),
                collectUploadedAttachments(),
                getKycDocumentViewModel().getKycDocument(),
                getAdditionalDetailsText());
    }

    /**
     * Reads the document list and current choice at tap time, so the picker reflects the latest
     * response and selection.
     */
    private static final void openDocumentSelector(
            AddKycDetailsFragment fragment,
            View it) {
        List list = fragment.getKycDocumentViewModel().getKycDocumentList();
        KycDocumentModel kycDocumentModel = fragment.getKycDocumentViewModel().getKycDocument();
        fragment.showDocumentPicker(
                list,
                kycDocumentModel,
                model -> onDocumentSelected(fragment, (KycDocumentModel) model));
    }

    /**
     * Applies a picker choice: the previously stored document is unmarked, then the dropdown text,
     * stored document, additional field and upload slots are rebuilt from the new one. Switching
     * documents drops files attached under the old one, because renderDocumentFileOptions removes
     * all upload fragments.
     */
    private static final Unit onDocumentSelected(AddKycDetailsFragment fragment, KycDocumentModel selectedDocument) {
        Intrinsics.checkNotNullParameter(selectedDocument, "it");
        List list = fragment.getKycDocumentViewModel().getKycDocumentList();
        KycDocumentModel kycDocumentModel = null;
        if (list != null) {
            Iterator documentIterator = list.iterator();
            while (true) {
                if (!documentIterator.hasNext()) {
                    break;
                }
                Object item = documentIterator.next();
                KycDocumentModel documentModel = (KycDocumentModel) item;
                // The first list item equal to the stored document is the one whose selected flag
                // is cleared, so with nothing stored nothing is cleared.
                KycDocumentModel currentDocument = fragment.getKycDocumentViewModel().getKycDocument();
                boolean isCurrent = Intrinsics.areEqual(documentModel, currentDocument);
                if (isCurrent) {
                    kycDocumentModel = (KycDocumentModel) item;
                    break;
                }
            }
            KycDocumentModel currentDocument2 = kycDocumentModel;
            if (currentDocument2 != null) {
                currentDocument2.setSelected(false);
            }
        }
        LocoDropDown docSelector;
        if (fragment.binding != null && (docSelector = fragment.binding.documentTypeDropDown) != null)
            docSelector.setText(selectedDocument.getKycDocumentLabel());

        // The new document is stored so that validateForm, the next picker and submit all read it.
        fragment.getKycDocumentViewModel().setKycDocument(selectedDocument);
        fragment.renderAdditionalDetails(selectedDocument.getKycAdditionalDetails());
        fragment.renderDocumentFileOptions(selectedDocument.getKycDocumentFileOptions());
        return Unit.INSTANCE;
    }
}
