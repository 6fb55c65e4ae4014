/*
 * Lets the user email a report, or a report derived from an alert, to a list of addresses in a
 * chosen file format, then shows the outcome. onCreateView inflates the binding, and onViewReady2
 * sets the title and header, wires the two buttons and attaches one observer to the view model's
 * reports LiveData. The primary button runs submitReport, which reads the chip email input and the
 * file-type radio group, then calls generateReport for alert sources or sendReportEmail with the
 * report token otherwise. The observer turns a Success into a success or failure dialog and turns
 * errors into a hidden loader plus a toast. binding is non-null only between onCreateView and
 * onDestroyView, which is why every view access checks it first.
 */
package com.ixlevio.common.emailReport;

import app.base.BaseNavigationFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import databinding.ReportEmailBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import report.ReportEmailComposables;
import app.report.ReportViewModel;

import report.filter.ReportShareHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.view.WindowManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.image.AppResourceIds;
import app.image.LayoutIds;

import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoEmailEditTextWithChips;
import com.ixlevio.newReports.model.ReportEmailRequestModel;
import com.ixlevio.newReports.model.ReportEmailResponseModel;

import app.ui.extensions.ViewUtilsKt;

import app.util.ToastUtils;

import app.network.SubmitResult;

import dialog.AutoDismissToastDialog;
import ui.dialog.StatusDialogFragment;

import java.util.ArrayList;

public final class ReportEmailFragment extends BaseNavigationFragment implements StatusDialogFragment.ButtonClickListener, AutoDismissToastDialog.DismissListener {
    public static final Companion Companion = new Companion(null);
    private ReportEmailBinding binding;
    /**
     * Creates the ReportViewModel on first access through getViewModel, scoped to this fragment's
     * view model store.
     */
    private final Lazy viewModelDelegate;

    public ReportEmailFragment() {
        // The view model is scoped to this fragment.
        Function0<Fragment> fragmentProvider = () -> this;
        // Resolves the store owner once, which is this fragment, without synchronization.
        Lazy ownerProvider = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) fragmentProvider.invoke());
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReportViewModel.class),
                () -> ((ViewModelStoreOwner) ownerProvider.getValue()).getViewModelStore(),
                () -> {
                    Function0<CreationExtras> extrasProducer = null;
                    if (extrasProducer != null) {
                        CreationExtras extras = extrasProducer.invoke();
                        if (extras != null) return extras;
                    }
                    // Creation extras come from the owner's defaults when it provides them, else
                    // CreationExtras.Empty.
                    Object defaultOwner = ownerProvider.getValue();
                    HasDefaultViewModelProviderFactory hasExtras = defaultOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) defaultOwner : null;
                    if (hasExtras != null) {
                        return hasExtras.getDefaultViewModelCreationExtras();
                    }
                    return CreationExtras.Empty.INSTANCE;
                },
                () -> {
                    // Uses the owner's default factory when it has one, otherwise this fragment's
                    // own default factory.
                    Object defaultOwner = ownerProvider.getValue();
                    HasDefaultViewModelProviderFactory hasExtras = defaultOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) defaultOwner : null;
                    if (hasExtras != null) {
                        ViewModelProvider.Factory defaultFactory = hasExtras.getDefaultViewModelProviderFactory();
                        if (defaultFactory != null) return defaultFactory;
                    }
                    return this.getDefaultViewModelProviderFactory();
                }
        );
    }


    private ReportViewModel getViewModel() {
        return (ReportViewModel) viewModelDelegate.getValue();
    }

    /**
     * requireArguments throws if the fragment was started without arguments; a missing key yields
     * null, and the name view is then set to null.
     */
    private String getReportName() {
        return requireArguments().getString("report_name");
    }

    private void updateHeader() {
        if (binding != null) {
            binding.tvHeaderTitle.setText(
                    isAlertSource()
                            ? getString(AppResourceIds.alertEmailHeader)
                            : getString(AppResourceIds.reportEmailHeader)
            );
        }
        if (binding != null) {
            binding.tvReportName.setText(getReportName());
        }
    }

    /**
     * Intrinsics.areEqual accepts null, so a missing source argument counts as a report source,
     * not an alert.
     */
    private boolean isAlertSource() {
        Bundle bundle = requireArguments();
        String source = bundle.getString("report_email_source");
        return Intrinsics.areEqual(source, "report_email_source_alert");
    }

    /**
     * Logs an analytics event with the report name and chosen file type; the mask 8 asks the
     * helper to use its default for the fourth argument.
     */
    private void logEmailReportEvent(String fileType) {
        ReportShareHelper.trackReportEvent$default(ReportShareHelper.INSTANCE, requireArguments().getString("report_name"), fileType,
                "App_Report_EmailReport", false, 8, null);
    }

    /**
     * Validates input, logs the event, shows the loader, and then picks the request by source; the
     * observer from observeResult handles the reply.
     */
    private void submitReport() {
        String token = requireArguments().getString("report_token");
        String emails = null;
        if (binding != null) {
            LocoEmailEditTextWithChips emailInput = binding.emailInput;
            ArrayList<String> allEmails = emailInput != null ? emailInput.getAllEmails() : null;
            if (allEmails != null) {
                emails = CollectionsKt.joinToString(allEmails, ",", "", "", -1, "...", null);
            }
        }

        // getCheckedRadioButtonId returns -1 when nothing is checked, which matches none of the
        // button ids and leaves fileType null.
        Integer selectedId = binding != null && binding.rgFileType != null ? binding.rgFileType.getCheckedRadioButtonId() : null;
        Integer pdfId = binding != null && binding.rbPdf != null ? binding.rbPdf.getId() : null;
        Integer csvId = binding != null && binding.rbCsv != null ? binding.rbCsv.getId() : null;
        Integer xlsxId = binding != null && binding.rbXlsx != null ? binding.rbXlsx.getId() : null;

        String fileType = null;
        // If binding is null, all ids are null and areEqual(null, null) picks "pdf", but emails is
        // then also null so the guard below still returns.
        if (Intrinsics.areEqual(selectedId, pdfId)) fileType = "pdf";
        else if (Intrinsics.areEqual(selectedId, csvId)) fileType = "csv";
        else if (Intrinsics.areEqual(selectedId, xlsxId)) fileType = "xlsx";

        // Returns without any message when no address was entered or no format selected.
        if (emails == null || emails.length() == 0 || fileType == null || fileType.length() == 0) return;

        logEmailReportEvent(fileType);
        if (binding != null && binding.loadingLayout != null && binding.loadingLayout.loadingContainer != null) {
            // The success and failure dialogs and the error results hide the loader again.
            ViewUtilsKt.makeVisible(binding.loadingLayout.loadingContainer);
        }

        // The alert path ignores the token and sends the report id with the start and end time
        // filters; getInt and getLong give 0 for missing keys.
        if (isAlertSource()) {
            getViewModel().generateReport(
                    requireArguments().getInt("report_id"),
                    requireArguments().getLong("report_email_start_time_filter"),
                    requireArguments().getLong("report_email_end_time_filter"),
                    emails, fileType);
            return;
        }

        // The report path needs a non-empty token; it returns here after the event was already
        // logged.
        if (token == null || token.length() == 0) return;
        ReportEmailRequestModel requestModel = new ReportEmailRequestModel(token, emails, fileType);
        getViewModel().sendReportEmail(requestModel);
    }

    private void observeResult() {
        LiveData reports = getViewModel().getReports();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The guard keeps a second observer off the LiveData if onViewReady2 runs again while one
        // is still attached; the observer is removed when the view lifecycle ends.
        if (!reports.hasObservers()) {
            reports.observe(viewLifecycleOwner, result -> {
                // scheduled must be exactly Boolean.TRUE; false or null both lead to the failure
                // dialog.
                if (result instanceof SubmitResult.Success) {
                    ReportEmailResponseModel response = (ReportEmailResponseModel) ((SubmitResult.Success) result).getData();
                    if (Intrinsics.areEqual(response.getScheduled(), Boolean.TRUE)) {
                        showSuccessDialog();
                    } else {
                        showFailureDialog();
                    }
                }
                // All three error kinds hide the loader; Failure shows no toast, while Error and
                // ErrorRes show one below.
                if ((result instanceof SubmitResult.Error || result instanceof SubmitResult.ErrorRes || result instanceof SubmitResult.Failure)
                        && binding != null && binding.loadingLayout != null && binding.loadingLayout.loadingContainer != null) {
                    ViewUtilsKt.setGone(binding.loadingLayout.loadingContainer);
                }
                if (result instanceof SubmitResult.Error) {
                    SubmitResult.Error error = (SubmitResult.Error) result;
                    String msg = error.getMessage();
                    error.getCode();
                    ToastUtils.showShortToast(msg);
                }
                if (result instanceof SubmitResult.ErrorRes) {
                    Integer resId = ((SubmitResult.ErrorRes) result).getMessageRes();
                    // A null resource id on ErrorRes shows nothing.
                    if (resId != null) ToastUtils.showShortToastRes(resId);
                }
            });
        }
    }

    /**
     * Primary submits the form; secondary leaves the screen without sending.
     */
    private void setupButtons() {
        if (binding != null) {
            LocoDualHorizontalButtons buttons = binding.buttons;
            buttons.getPrimaryButton().setOnClickListener(v -> submitReport());
            buttons.getSecondaryButton().setOnClickListener(v -> finishIfNoBackStack());
        }
    }

    /**
     * The fragment listens for both the dialog's buttons and its dismissal, so the screen can
     * close after the result is seen.
     */
    private void showToast(String title, String message, String type) {
        AutoDismissToastDialog toastDialog = AutoDismissToastDialog.Companion.newInstance(type, message, title);
        toastDialog.setButtonClickListener(this);
        toastDialog.setDismissListener(this);
        toastDialog.show(getSupportFragmentManagerOrNull(), "Auto Dismiss Toast Dialog");
    }

    private void showFailureDialog() {
        if (binding != null && binding.loadingLayout != null && binding.loadingLayout.loadingContainer != null) {
            ViewUtilsKt.setGone(binding.loadingLayout.loadingContainer);
        }
        // Both title and message format the report name into their string resources.
        String title = getString(AppResourceIds.reportEmailFailureTitle, getReportName());

        String message = getString(AppResourceIds.reportEmailFailureMessage, getReportName());

        showToast(title, message, "failure");
    }

    private void showSuccessDialog() {
        if (binding != null && binding.loadingLayout != null && binding.loadingLayout.loadingContainer != null) {
            ViewUtilsKt.setGone(binding.loadingLayout.loadingContainer);
        }

        String title = getString(AppResourceIds.reportEmailSuccessTitle, getReportName());

        String message = getString(AppResourceIds.reportEmailSuccessMessage, getReportName());

        showToast(title, message, "success");
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onViewReady2() {
        this.setActivityTitle(this.getString(AppResourceIds.reportEmailTitle));
        this.updateHeader();
        this.setupButtons();
        this.observeResult();
    }

    @Override
    public void onPrimaryClick() {
    }

    @Override
    public void onSecondaryClick() {
    }

    /**
     * A positive click on the dialog closes the screen.
     */
    @Override
    public void onPositiveClick() {
        this.finishIfNoBackStack();
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.fragmentReportEmail;
    }

    @Override
    public String getScreenTitle() {
        return "Report Email Fragment";
    }

    @Override
    public void onDismissRequested() {
        // Closes the screen on dialog dismissal only while this fragment is still visible, so a
        // dismissal after leaving does nothing.
        Fragment dialog = this;
        if (dialog.isVisible()) {
            this.finishIfNoBackStack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater; the passed inflater, container and
        // saved state are not used.
        ReportEmailBinding inflated = ReportEmailBinding.inflate(this.getLayoutInflater());
        inflated.composeView.setContent(ReportEmailComposables.Singletons.getContent());
        // Set before the soft input mode change so the root can be returned below; ADJUST_PAN pans
        // the window over the keyboard instead of resizing it.
        binding = inflated;
        // 32 = SOFT_INPUT_ADJUST_PAN
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (this.binding != null) {
            return this.binding.getRoot();
        } else {
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding makes the null checks in later callbacks skip all view work after the
        // view is gone.
        this.binding = null;
    }

    /**
     * The companion holds no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
}
