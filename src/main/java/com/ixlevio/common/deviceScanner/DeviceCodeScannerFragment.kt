/*
 * Shows a camera barcode scanner for device codes and hands the decoded text to a ScanListener
 * found above the navigation host. The view is inflated and the fragment joins the event bus in
 * onCreateView. onViewReady2 then sets up the status text and torch button and starts a
 * ScanCodeCaptureManager that follows the fragment's lifecycle. Scan results arrive as
 * BarcodeEvents on the main thread: short texts go to the listener, longer ones restart scanning,
 * and a timeout or permission denial clears the result. onDestroyView leaves the bus and releases
 * the binding and the capture manager.
 */
package com.ixlevio.common.deviceScanner

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseNavigationFragment
import com.journeyapps.barcodescanner.BarcodeResult
import databinding.DeviceCodeScannerBinding
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.unregisterEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.image.AppResourceIds
import app.image.DimenRes
import app.image.DrawableIds
import scanner.ScanListener
import events.BarcodeEvent

class DeviceCodeScannerFragment : BaseNavigationFragment() {

    private var captureManager: ScanCodeCaptureManager? = null
    private var binding: DeviceCodeScannerBinding? = null
    /**
     * Upper bound on accepted scan length: a 30-character text is delivered, while a 31-character
     * one restarts scanning.
     */
    private val maxLength = 30
    private var torchEnabled = false

    /**
     * Finds the listener in the fragment hosting the NavHostFragment, falling back
     * to the host Activity when the NavHostFragment has no parent fragment.
     */
    private fun findListener(): ScanListener? {
        // If this fragment's parent is not a NavHostFragment, the cast gives null and the method
        // returns null without consulting the Activity.
        val navHostParent = requireParentFragment() as? NavHostFragment

        return try {
            navHostParent?.requireParentFragment() as? ScanListener
        } catch (e: Exception) {
            navHostParent?.requireActivity() as? ScanListener
        }
    }

    // --- Lifecycle and Initialization ---

    override fun getScreenTitle(): String = "Device Scanner Fragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeviceCodeScannerBinding.inflate(inflater)
        registerEventBus(this)
        return binding?.root
    }

    override fun onViewReady2() {
        setActivityTitle(getString(AppResourceIds.DEVICE_SCANNER_TITLE))
        setupStatusView()
        setupTorchButton()
        startCapture()
    }

    // --- Scanner Logic ---

    private fun startCapture() {
        val manager = ScanCodeCaptureManager(requireActivity(), binding?.barcodeView)
        lifecycle.addObserver(manager)
        captureManager = manager
        // The fragment arguments are copied into a new Intent so the manager reads them as intent
        // extras; decode() then waits for a result.
        manager.initializeFromIntent(Intent().putExtras(requireArguments()), null)
        captureManager?.decode()
    }

    // --- Torch Logic ---

    private fun setupTorchButton() {
        binding?.torchButton?.setOnClickListener { toggleTorch() }
    }

    /**
     * The view is switched before the flag flips, so the icon shows the new state: with
     * torchEnabled false, the torch turns on, the flash_on icon is set and the flag becomes true.
     */
    private fun toggleTorch() {
        if (torchEnabled) {
            binding?.barcodeView?.setTorchOff()
            updateTorchIcon(DrawableIds.flash_off)
        } else {
            binding?.barcodeView?.setTorchOn()
            updateTorchIcon(DrawableIds.flash_on)
        }
        // This toggles the flag: true becomes false, and false becomes true.
        torchEnabled = !torchEnabled
    }

    // --- UI Setup and Helpers ---

    private fun updateTorchIcon(iconId: Int) {
        binding?.torchButton?.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconId))
    }

    private fun setupStatusView() {
        binding?.barcodeView?.statusView?.makeVisible()
        binding?.barcodeView?.setStatusText(getString(AppResourceIds.EXTERNAL_DEFAULT_SCAN_TEXT))
        binding?.barcodeView?.statusView?.gravity = Gravity.CENTER_HORIZONTAL
        val spacingPx = resources.getDimension(DimenRes.small).toInt()
        binding?.barcodeView?.statusView?.setPaddingRelative(spacingPx, spacingPx, spacingPx, spacingPx)
    }

    /**
     * Manages the scanner state.
     * @param isActive `true` to show the message view and resume scanning, `false` to hide the message view.
     */
    fun setScannerActive(isActive: Boolean) {
        // The result container is hidden in either state; only the active branch also resumes the
        // camera and asks for another decode.
        if (isActive) {
            binding?.innerLayout?.container?.setGone()
            binding?.messageView?.makeVisible()
            captureManager?.onResume()
            captureManager?.decode()
        } else {
            binding?.innerLayout?.container?.setGone()
            binding?.messageView?.setGone()
        }
    }

    // --- Lifecycle and Event Handling ---

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
        // Once the view is gone the binding is cleared, and the capture manager is destroyed and
        // detached from the lifecycle before its reference is dropped.
        binding = null
        captureManager?.onDestroy()
        captureManager?.let { lifecycle.removeObserver(it) }
        captureManager = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedEvent(event: BarcodeEvent) {
        when (event.message) {
            "notify_barcode_capture_success" -> {
                // The success event carries a BarcodeResult as its payload; the cast throws if it
                // holds anything else.
                val result = event.getObject() as BarcodeResult
                val scannedText = result.result.text

                if (scannedText.length > maxLength) {
                    // Longer than a device code: resume scanning
                    setScannerActive(true)
                } else {
                    // The result container is shown before the text is passed on; nothing is
                    // delivered when no listener is found.
                    binding?.innerLayout?.container?.makeVisible()
                    findListener()?.onScanResult(scannedText)
                }
            }

            "notify_barcode_capture_timeout",
            "notify_camera_permission_denied" -> {
                findListener()?.onScanCleared()
            }
        }
    }

    // --- Permission Result Handling ---

    /**
     * Delegates the permission result to the capture manager.
     */
    fun handlePermissionResult(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?) {
        // Before startCapture has run, or after onDestroyView, captureManager is null and the
        // permission result is ignored.
        captureManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
