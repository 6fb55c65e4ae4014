/*
 * Runs the screen for creating or editing a driver. A driver model passed in the arguments
 * prefills the form and picks the action bar title; without one, the form starts empty. Once the
 * fragment is started, it builds two phone-number controllers and hands them, with the binding and
 * the model, to an edit controller. Results come back as event-bus messages: success finishes the
 * activity, failure shows a toast, and vehicle-selection requests open the selection screen. The
 * bus subscription runs from onCreateView to onDestroy, and in onDestroy the controllers are
 * released.
 */
package app.binding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import app.base.BaseLegacyFragment
import databinding.EditDriverBinding as DriverEditBinding
import app.exception.MessageException
import app.image.AppResourceIds
import app.image.LayoutIds
import app.injection2.AppComponentHolder
import app.provider.ActivityNavigator
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import app.util.ToastUtils
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.drivers.edit.EditDriverController
import com.ixlevio.drivers.model.base.DriverModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DriverEditFragment : BaseLegacyFragment() {

    private lateinit var binding: DriverEditBinding

    private var driverModel: DriverModel? = null

    private var phoneController: PhoneNumberController? = null
    private var guarantorPhoneController: PhoneNumberController? = null
    private var editDriverController: EditDriverController? = null

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    override fun onCustomViewInflated(view: View) {
        super.onCustomViewInflated(view)
        // The key matches the one written in newInstance. The model is null when the fragment was
        // built with a null model or has no arguments, and then the controllers below get null
        // phone numbers and country codes.
        driverModel = arguments?.getParcelable("driver_model")

        if (driverModel != null) {
            setActionBarTitle(getString(AppResourceIds.Q3))
        } else {
            setActionBarTitle(getString(AppResourceIds.r))
        }
        // The block is deferred until the fragment's lifecycle reaches STARTED, so it runs after
        // onCreateView has assigned binding, which the spinners are read from.
        lifecycleScope.launchWhenStarted {
            phoneController = PhoneNumberController(
                childFragmentManager,
                driverModel?.phoneNumber,
                driverModel?.driverCountryCode,
                AppResourceIds.lb,
                binding.phoneSpinner
            )
            // Each phone controller is added as an observer so it follows this fragment's view
            // lifecycle.
            viewLifecycleOwner.lifecycle.addObserver(phoneController!!)
            // This is built the same way as the first controller, but from the guarantor fields
            // and the guarantor spinner, and it is also observed by the view lifecycle.
            guarantorPhoneController = PhoneNumberController(
                childFragmentManager,
                driverModel?.guarantorPhoneNumebr,
                driverModel?.guarantorCountryCode,
                AppResourceIds.g6,
                binding.guarantorSpinner
            )
            viewLifecycleOwner.lifecycle.addObserver(guarantorPhoneController!!)
            if (phoneController != null && guarantorPhoneController != null) {
                // The edit controller receives the possibly null model. Its event-bus registration
                // is undone in onDestroy through unregisterEventBus.
                editDriverController = EditDriverController(
                    binding,
                    driverModel,
                    phoneController!!,
                    guarantorPhoneController!!
                )
            }
        }
    }

    /**
     * This is left empty, so the screen adds no search behaviour.
     */
    override fun onSearchView(searchView: SearchView) {

    }

    override fun getCustomView(): View {
        return binding.root
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The subscription is made here and removed in onDestroy. Injection follows at once, so
        // activityNavigator is set before onEventMainThread uses it.
        registerEventBus(this)
        AppComponentHolder.instance.appComponent.inject(this)
        // The binding is inflated here but not returned. The returned view comes from
        // inflateContentView, and binding.root is handed to the base class through getCustomView.
        binding = DriverEditBinding.inflate(inflater, container, false)
        return inflateContentView(inflater, container, LayoutIds.h2)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The edit controller's bus registration is released first. Then the controller references
        // are dropped, and this fragment unsubscribes last.
        editDriverController?.unregisterEventBus()
        editDriverController = null
        guarantorPhoneController = null
        phoneController = null
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(driversEventBus: MessageException) {
        // The action is chosen by exact match on the message string, and any other message is
        // ignored. The event's object carries the toast text or the vehicle id, depending on the
        // message.
        when (driversEventBus.message) {
            "create_driver_success" -> {
                activity?.finish()
            }
            "create_driver_failure" -> {
                // The object is cast to a nullable String and shown as a long toast.
                ToastUtils.showLongToast(driversEventBus.`object` as String?)
            }
            "update_driver_success" -> {
                activity?.finish()
            }
            "update_driver_failure" -> {
                ToastUtils.showLongToast(driversEventBus.`object` as String?)
            }
            "change_vehicle_failure" -> {
                ToastUtils.showLongToast(driversEventBus.`object` as String?)
            }
            "change_vehicle_success" -> {
                activity?.finish()
            }
            "select_vehicle_for_first_time" -> {
                // A null vehicle id is passed, so the selection screen opens with nothing chosen.
                activityNavigator.openSelectVehicle(
                    requireActivity(),
                    null,
                    true
                )
            }
            "select_vehicle_not_for_first_time" -> {
                // The object is cast to Long? and passed as the currently chosen vehicle.
                activityNavigator.openSelectVehicle(
                    requireActivity(),
                    driversEventBus.`object` as Long?,
                    true
                )
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(driverModel: DriverModel?): DriverEditFragment {
            // The model is stored under the same "driver_model" key that onCustomViewInflated
            // reads, and it may be null.
            return DriverEditFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("driver_model", driverModel)
                }
            }
        }
    }
}
