/*
 * Hosts a DrivingLicenseController built on the binding and the url extra, and turns its events
 * into a new driver. onCreate inflates the binding, reads the url and title extras, sets the
 * content, builds the controller, then registers on the event bus and injects the API client. A
 * DriverPageEvent either opens the driver page and closes this screen, or maps the
 * AfterScrapConfig it carries to a DriverCreateRequest sent through createDriver. MessageException
 * events with a create result show a toast, and on success switch the controller to its phone
 * number layout and hide the keyboard.
 */
package com.ixlevio.webview.drivinglicense

import android.os.Bundle
import android.view.View
import app.base.BaseActivity2
import app.binding.DrivingLicenseBinding
import app.common.DateFormats
import app.driver.manager.DriverApiClient
import app.drivinglicense.DriverPageEvent
import app.drivinglicense.DrivingLicenseController
import app.exception.MessageException
import com.ixlevio.R as UiR
import app.injection2.AppComponentHolder
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import app.util.KeyboardUtils
import app.util.ToastUtils
import com.ixlevio.drivers.model.creation.DriverCreateRequest
import app.drivinglicense.config.AfterScrapConfig
import java.text.ParseException
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DrivingLicenseWebActivity : BaseActivity2() {

    /**
     * Set in readIntentExtras, which must run before onContentViewReady reads it for the toolbar.
     * It falls back to the driving_license string when the extra is absent.
     */
    private lateinit var title: String
    private lateinit var rootView: View

    private var url: String? = null
    private lateinit var drivingLicenseViewHolder: DrivingLicenseController

    lateinit var binding: DrivingLicenseBinding

    private fun readIntentExtras() {
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title") ?: getString(
            UiR.string.driving_license
        )
    }

    override fun onContentViewSet() {
        with(AppComponentHolder.getInstance().getCommonComponent()) {
            inject(this@DrivingLicenseWebActivity)
        }
    }

    override fun onContentViewReady(view: View) {
        rootView = view
        initializeChildActivityToolbar(title, true)
        // The controller is only created here, so onDestroy's release and the phone number switch
        // depend on onCreate having reached this call.
        drivingLicenseViewHolder = DrivingLicenseController(
            this,
            binding,
            this.url
        )
    }

    @Inject
    lateinit var driversHttpApiService: DriverApiClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrivingLicenseBinding.inflate(layoutInflater)
        readIntentExtras()
        setContentView(binding.root)
        onContentViewReady(binding.root)
        registerEventBus(this)
        with(AppComponentHolder.getInstance().getCommonComponent()) {
            inject(this@DrivingLicenseWebActivity)
        }

    }

    /**
     * Unregisters from the bus before releasing the controller, so no later event reaches the
     * released controller.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        drivingLicenseViewHolder.release()
    }

    /**
     * Copies the scraped fields one to one, and only the date of birth is converted. If that date
     * fails to parse, the stack trace is printed and dob stays unset while the other fields are
     * still sent.
     */
    private fun createDriverRequest(afterScrapConfig: AfterScrapConfig): DriverCreateRequest {
        val driverCreateRequest = DriverCreateRequest()
        driverCreateRequest.apply {
            licenseStatus = afterScrapConfig.licenseStatus
            name = afterScrapConfig.name
            initialIssueDate = afterScrapConfig.dateOfIssue
            initialIssuePlace = afterScrapConfig.initialIssuingOffice
            licenseNumber = afterScrapConfig.licenseNumber
            phoneNumber = afterScrapConfig.phoneNumber
            try {
                val myDateStr = afterScrapConfig.dateOfBirth
                if (myDateStr != null) {
                    // For example, a parsed Date of 86,400,000 ms becomes dob 86,400, and a null
                    // parse result leaves dob null.
                    val date = DateFormats.INSTANCE.isoDate.parse(myDateStr)
                    // Date of birth is sent in seconds
                    dob = date?.let { it.time / 1000 }
                }

            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return driverCreateRequest
    }


    /**
     * The object of a save_driver event must be an AfterScrapConfig, because the cast is unchecked
     * and throws otherwise. Any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(driverWebViewEventBus: DriverPageEvent) {
        if (driverWebViewEventBus.message == "open_driver_page") {
            getActivityNavigator().openDriverPage(this)
            finish()
        } else if (driverWebViewEventBus.message == "save_driver") {
            driversHttpApiService.createDriver(createDriverRequest(driverWebViewEventBus.`object` as AfterScrapConfig))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(driversEventBus: MessageException) {
        if (driversEventBus.message == "create_driver_success") {
            ToastUtils.showShortToast(getString(UiR.string.driver_add_success))
            drivingLicenseViewHolder.showPhoneNumberLayout()
            KeyboardUtils.hideKeyboard(rootView, this)
        } else if (driversEventBus.message == "create_driver_failure") {
            // The failure text is shown only when the event's object is a String. Otherwise the
            // as? cast passes null to the toast.
            ToastUtils.showShortToast(driversEventBus.`object` as? String)
        }
    }
}
