/*
 * Callback interface with five methods, each handing the implementer one object: a
 * DashboardViewModel, an AssetLocatorCardController, an InstallDeviceGuideFragment, a
 * PerformanceViewHolder or a DashboardFragment.
 */
package app.syletia.callbacks;

import app.dashboard.performance.PerformanceViewHolder;
import dashboard.DashboardViewModel;
import dashboard.assetlocator.AssetLocatorCardController;
import dashboard2.DashboardFragment;

import com.ixlevio.syleTia.fragment.InstallDeviceGuideFragment;

public interface InstallDeviceGuideCallbacks {
    void onCoordinateSelected(DashboardViewModel viewModel);

    void onDeviceSelected(AssetLocatorCardController controller);

    void onFragmentAttached(InstallDeviceGuideFragment fragment);

    void onInstallStepChanged(PerformanceViewHolder viewHolder);

    void onVehicleSelected(DashboardFragment fragment);
}
