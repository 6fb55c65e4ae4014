/*
 * Shows a report PDF loaded from the path in the fragment arguments, lets the user flip the
 * activity between portrait and landscape, and offers email, report-screen and download actions
 * from an overflow popup. onCreateView inflates the binding, wires the popup's click listener and
 * restores the orientation flag. onViewReady2 then sets the title, binds the toggle and loads the
 * PDF, so it relies on the binding already existing. The portrait flag is shared by the toggle,
 * the icon and the saved state under the key "orientation". Each helper that touches views checks
 * the binding, which onDestroyView clears.
 */
package com.ixlevio.newReports.fragment;

import app.base.BaseNavigationFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.binding.ViewReportBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.image.AppResourceIds;
import app.image.DrawableIds;
import app.image.MenuRes;
import app.image.ResourceIds;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixlevio.common.customviews.powermenu.CustomPowerMenu;

import app.bottomsheet.BaseBottomSheetFragment;
import report.download.ReportDownloadFragment;

import java.io.File;
import java.util.Objects;

import app.util.DeviceUtils;
import app.util.PermissionHelper;

import app.menu.CustomMenuItem;
import app.menu.CustomMenuItemList;
import popup.PopupStyle;
import popup.OnItemActionListener;

import app.attachments.PdfUtils;

import report.filter.ReportShareHelper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class ViewReportFragment extends BaseNavigationFragment {

    public static final Companion Companion = new Companion();
    public static final int stable = 8;
    private ViewReportBinding binding;
    /**
     * True means portrait. It is flipped by the toggle, written to saved state and restored in
     * onCreateView.
     */
    private boolean portrait = true;
    private final OnItemActionListener itemClickListener;

    /**
     * The popup is built on first use and needs a context, so it must not be touched before the
     * fragment is attached; building it also forces the three option lazies below.
     */
    private final Lazy powerMenu = LazyKt.lazy(() -> buildPowerMenu(this));

    private final Lazy emailOption = LazyKt.lazy(() -> createEmailOption(this));

    private final Lazy navigateOption = LazyKt.lazy(() -> createNavigateOption(this));

    private final Lazy downloadOption = LazyKt.lazy(() -> createDownloadOption(this));

    public ViewReportFragment() {
        // Routes every popup click to handleMenuSelection, which tells the actions apart by the
        // item's title.
        this.itemClickListener = (position, item) -> {
            handleMenuSelection(this,position, (CustomMenuItem) item);
        };
    }

    private void lockLandscape(){
        this.portrait = false;
        // 0 and 1 are Android's SCREEN_ORIENTATION_LANDSCAPE and SCREEN_ORIENTATION_PORTRAIT,
        // applied to the whole host activity.
        requireActivity().setRequestedOrientation(0);
    }

    private void lockPortrait(){
        this.portrait = true;
        requireActivity().setRequestedOrientation(1);
    }

    private void checkStoragePermission() {
        Context context = requireContext();

        if (!PermissionHelper.hasStoragePermissions(context)) {
            FragmentActivity activity = requireActivity();

            // Only fires the request (code 1003); the result is not awaited here.
            PermissionHelper.requestStoragePermissions(activity, 1003);
        }
    }

    private static final CustomPowerMenu buildPowerMenu(ViewReportFragment fragment) {
        return new CustomPowerMenu.PowerMenuBuilder(fragment.requireContext(), new CustomMenuItemList())
                .addItem(fragment.getEmailOption())
                .addItem(fragment.getNavigateOption())
                .addItem(fragment.getDownloadOption())
                .setMenuWidth((int) DeviceUtils.getDisplayWidthFloat(fragment.requireContext()) / 2)
                .setShowBackground(false)
                .setAnimationType(PopupStyle.SHOWUP_TOP_RIGHT)
                .setCornerRadius(10.0f)
                .setElevation(10.0f)
                .build();
    }

    private final CustomPowerMenu getPowerMenu() {
        return (CustomPowerMenu) this.powerMenu.getValue();
    }

    private final CustomMenuItem getEmailOption() {
        return (CustomMenuItem) this.emailOption.getValue();
    }

    private final CustomMenuItem getNavigateOption() {
        return (CustomMenuItem) this.navigateOption.getValue();
    }

    private final CustomMenuItem getDownloadOption() {
        return (CustomMenuItem) this.downloadOption.getValue();
    }

    private final void bindOrientationToggle(){
        ViewReportBinding binding = this.binding;
        if (binding != null) {
            View orientationToggle = binding.orientationToggle;
            if (orientationToggle != null) {
                // Runs only when the binding and the toggle view exist, so calling it before
                // onCreateView does nothing.
                orientationToggle.setOnClickListener(view-> {
                    toggleOrientation(this, view);
                });
            }
        }
    }

    private static final void toggleOrientation(ViewReportFragment fragment, View view) {
        if (fragment.portrait) {
            fragment.lockLandscape();
        } else {
            fragment.lockPortrait();
        }
        // Passes the flag as it stands after the flip, so the icon always shows the new
        // orientation.
        fragment.updateOrientationIcon(fragment.portrait);
    }

    private final void loadPdf(PDFView.Configurator configurator){
        // Applies the shared PDF configuration with every optional setting left at its default.
        PDFView.Configurator pdfConfig = PdfUtils.configurePdfView$default(PdfUtils.INSTANCE, configurator, null, null, null, null, null, null, null, null, 255, null);
        // Once the document loads, the view is sent back to the first page.
        pdfConfig.onLoad((pageIndex)-> resetPdfToFirstPage(this, pageIndex));
        pdfConfig.load();
    }

    /**
     * After onDestroyView the binding is null, so a late load callback does nothing.
     */
    private static final void resetPdfToFirstPage(ViewReportFragment fragment, int pageIndex) {
        ViewReportBinding binding = fragment.binding;
        if (binding != null) {
            PDFView pdfView = binding.pdfView;
            if (pdfView != null) {
                pdfView.jumpTo(0);
            }
        }
    }

    private static final CustomMenuItem createEmailOption(ViewReportFragment fragment) {
        return new CustomMenuItem(null, fragment.getString(AppResourceIds.email_report), null, null, null, 28, null);
    }

    private static final CustomMenuItem createNavigateOption(ViewReportFragment fragment) {
        return new CustomMenuItem(null, fragment.getString(AppResourceIds.navigate_report), null, null, null, 28, null);
    }

    private static final CustomMenuItem createDownloadOption(ViewReportFragment fragment) {
        return new CustomMenuItem(null, fragment.getString(AppResourceIds.download_report), null, null, null, 28, null);
    }

    private static final void handleMenuSelection(ViewReportFragment fragment, int position, CustomMenuItem item) {
        // The popup is dismissed before acting, so it never stays open over the dialog or the next
        // screen.
        fragment.getPowerMenu().dismiss();
        String title = item.getTitle();
        // Titles are compared with freshly resolved strings; an item matching none of the three is
        // ignored.
        if (Objects.equals(title, fragment.getString(AppResourceIds.email_report))) {
            fragment.requestPermissionThenShowDialog();
        } else if (Objects.equals(title, fragment.getString(AppResourceIds.navigate_report))) {
            fragment.navigateToReportScreen();
        } else if (Objects.equals(title, fragment.getString(AppResourceIds.download_report))) {
            fragment.downloadReport();
        }
    }

    private final void navigateToReportScreen(){
        // Portrait is forced before leaving, so the next screen does not inherit a landscape lock
        // set here.
        this.lockPortrait();
        NavController navController = NavHostFragment.findNavController(this);
        int destinationId = ResourceIds.report_screen;
        Bundle bundle = new Bundle();
        // The report name defaults to an empty string, while the token is forwarded as is and may
        // be null.
        bundle.putString("report_name", this.requireArguments().getString("report_name", ""));
        bundle.putString("report_token", this.requireArguments().getString("report_token"));
        Unit unit = Unit.INSTANCE;
        navController.navigate(destinationId, bundle);
    }

    private final void updateOrientationIcon(Boolean isPortrait) {
        ViewReportBinding binding = this.binding;
        if(binding!=null){
            AppCompatImageView orientationIcon = binding.orientationIcon;
            if (orientationIcon != null) {
                orientationIcon.setImageDrawable(Objects.equals(isPortrait, true) || isPortrait == null ?
                        ContextCompat.getDrawable(requireContext(), DrawableIds.ic_orientation_portrait):
                        ContextCompat.getDrawable(requireContext(), DrawableIds.ic_orientation_landscape) );
            }
        }
        portrait = isPortrait !=null ? isPortrait : portrait;
    }

    private final void downloadReport() {
        ReportShareHelper reportShareHelper = ReportShareHelper.INSTANCE;
        String reportToken = requireArguments().getString("report_token");
        Context context = requireContext();

        // Hands the token and the name (empty if absent) to the shared helper, which produces the
        // PDF share.
        reportShareHelper.shareReportPdf(reportToken, context, requireArguments().getString("report_name", ""));
    }

    private final void showReportDialog() {
        BaseBottomSheetFragment downloadDialog = ReportDownloadFragment.Companion.newInstance(requireArguments().getString("report_token"), requireArguments().getString("report_name", ""));
        FragmentManager childFragmentManager = getChildFragmentManager();

        // Shown on the child fragment manager, so the sheet is tied to this fragment's lifecycle.
        downloadDialog.show(childFragmentManager, null);
    }

    private final void requestPermissionThenShowDialog() {
        // The dialog is shown in the same call, without waiting for the user to answer the
        // permission request.
        checkStoragePermission();
        showReportDialog();
    }

    private final void loadPdfFromPath(String pdfPath){
        // No path argument means no PDF is loaded and the view stays empty.
        if((pdfPath == null)) {
            return;
        }
        ViewReportBinding binding = this.binding;
        if (binding != null) {
            PDFView pdfView = binding.pdfView;
            if (pdfView != null) {
                PDFView.Configurator configurator = pdfView.fromFile(new File(pdfPath));
                if (configurator != null) {
                    loadPdf(configurator);
                }
            }
        }
    }

    @Override
    public String getScreenTitle() {
        return "View Report Fragment";
    }

    @Override
    public void onViewReady2() {
        // The report name in the arguments doubles as the activity title, with an empty title when
        // it is absent.
        this.setActivityTitle(requireArguments().getString("report_name", ""));
        this.bindOrientationToggle();
        this.setHasOptionsMenu(true);
        this.loadPdfFromPath(requireArguments().getString("report_pdf_path"));

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first so items already added elsewhere are not duplicated when this
        // menu is inflated.
        menu.clear();
        inflater.inflate(MenuRes.view_report_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ViewReportBinding.inflate(inflater, container, false);
        // Reading the popup here builds it on first use and attaches the listener once per view
        // creation.
        this.getPowerMenu().setOnItemClickListener(null == this.itemClickListener ? null : this.itemClickListener);
        // With no saved state, null is passed: the icon shows portrait and the flag keeps its
        // current value.
        this.updateOrientationIcon(savedInstanceState!=null ? savedInstanceState.getBoolean("orientation"): null);
        ViewReportBinding binding = this.binding;
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ResourceIds.menu_options) {
            // The popup is anchored to the menu item's view, looked up in the activity because the
            // toolbar lives there; super still runs afterwards.
            this.getPowerMenu().showDropDown(this.requireActivity().findViewById(ResourceIds.menu_options));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateView to restore both the flag and the icon.
        outState.putBoolean("orientation", this.portrait);
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
