/*
 * Runs the add-device flow: the scanner reports codes through ScanListener, the activity asks
 * DeviceVerificationViewModel to verify them, and an observer on the view model's result updates
 * message, serialNumber and verified, then navigates back up. The view model holds the shared
 * state (message, serialNumber, verified, loading) that the nav graph's screens work from.
 * onCreate sets the content view, attaches the graph, then registers the observer. Permission
 * results and back presses are passed down to the nav host's top child fragment.
 */
package com.ixlevio.syleTia.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import base.BaseTitleActivity
import app.base.BaseNavigationFragment
import binding.SyleTiaBinding
import app.image.AppResourceIds
import app.image.NavigationResources
import app.image.ResourceIds
import app.onboard.DeviceVerificationViewModel
import scanner.ScanListener
import com.ixlevio.common.deviceScanner.DeviceCodeScannerFragment
import com.ixlevio.syleTia.model.DeviceVerificationResponseModel

class SyleTiaActivity : BaseTitleActivity(), ScanListener {

    private var binding: SyleTiaBinding? = null
    private val viewModel: DeviceVerificationViewModel by viewModels()
    private val navController: NavController by lazy {
        findNavController()
    }

    /**
     * Returns the nav host's last child fragment only while it is the scanner, otherwise null, so
     * callers reach the scanner only when it is on top.
     */
    private fun getScannerFragment(): DeviceCodeScannerFragment? {
        val fragmentManager = supportFragmentManager
        val navHostFragment = fragmentManager.findFragmentById(ResourceIds.syleTiaNavHost) as NavHostFragment
        val fragment = navHostFragment.childFragmentManager.fragments.lastOrNull()

        return if (fragment is DeviceCodeScannerFragment) {
            fragment
        } else {
            null
        }
    }

    companion object

    private fun findNavController(): NavController {
        val navHostFragment =
            (supportFragmentManager.findFragmentById(ResourceIds.syleTiaNavHost) as NavHostFragment)
        return navHostFragment.navController
    }

    private fun showAddDeviceScreen() {
        viewModel.message = "Add Device View"
        val graph = navController.navInflater.inflate(NavigationResources.syleTiaGraph)
        // An empty Bundle is passed, so the start destination gets no arguments from the intent.
        navController.setGraph(graph, Bundle())
    }

    private fun observeVerification() {
        viewModel.result.run {
            // The hasObservers check keeps a second call from adding a duplicate observer, but it
            // also skips registration if anything else already observes result.
            if (!hasObservers()) {
                observe(this@SyleTiaActivity) { response ->
                    if (response.first as Boolean) {
                        viewModel.loading = false
                        val scannerVerified = (response.second as DeviceVerificationResponseModel?)?.success
                        if (scannerVerified != null) {
                            // success true turns the scanner off, success false turns it back on,
                            // and a null success leaves the scanner as it was.
                            getScannerFragment()?.setScannerActive(!scannerVerified)
                        }
                        // A null success is treated like a failure: the message goes back to the
                        // add view and verified becomes false.
                        if ((response.second as DeviceVerificationResponseModel?)?.success == true) {
                            viewModel.message = "Verified Device View"
                            // This replaces the raw scanned text stored in onScanResult and
                            // becomes null when the response has no data.
                            viewModel.serialNumber = (response.second as DeviceVerificationResponseModel?)?.data?.serialNumber
                            viewModel.verified = true
                        } else {
                            viewModel.message = "Add Device View"
                            viewModel.verified = false
                        }
                        // Runs for every true response, success or not, so the flow always leaves
                        // the current screen.
                        navController.navigateUp()
                    }
                }
            }
        }
    }

    override fun onScanCleared() {
        // loading stays true until a true verification response sets it back to false.
        viewModel.loading = true
        navController.navigateUp()
    }

    override fun onScanResult(scanCodeResultText: String) {
        // Verification starts before the raw code is stored; the observer overwrites serialNumber
        // only on success, so after a failure the scanned text remains.
        viewModel.verifyDevice(true, scanCodeResultText)
        viewModel.serialNumber = scanCodeResultText
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val navHostFragment = fragmentManager.findFragmentById(ResourceIds.syleTiaNavHost) as NavHostFragment
        val fragments = navHostFragment.childFragmentManager.fragments
        if (fragments.isEmpty()) {
            super.onBackPressed()
            return
        }

        // The visible fragment of the nav host handles the back press
        val activeFragment = fragments.last()
        if (activeFragment is BaseNavigationFragment) {
            activeFragment.finishIfNoBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SyleTiaBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initializeToolbar(
            getString(AppResourceIds.addDeviceTitle),
            true
        )
        showAddDeviceScreen()
        observeVerification()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val scannerFragment = getScannerFragment()
        // The result is dropped when the scanner is not the top fragment.
        if (scannerFragment != null) {
            scannerFragment.handlePermissionResult(requestCode, permissions, grantResults)
        }
    }
}
