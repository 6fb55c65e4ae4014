/*
 * Shows a no-GPS background and, while observed, reacts to each vehicle id emitted by the
 * activity-scoped VehicleDetailViewModel by launching a coroutine that asks VehicleManager whether
 * that vehicle is inactive, posting the Boolean to the view model's tabRequests. The view model
 * and its id LiveData are cached in fields on first successful lookup and reused afterwards.
 * PlainEvent messages on the event bus, received only between onStart and onStop, switch
 * observation on or off. A freshly created instance has no activity, so the refresh in getInstance
 * observes nothing and observation starts with a later matching event.
 */
package picker

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.binding.FragmentNoGpsBinding
import com.ixlevio.R
import app.injection6.VehicleManager
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import com.ixlevio.common.eventbus.PlainEvent
import org.greenrobot.eventbus.Subscribe
import vehicle.viewmodel.VehicleDetailViewModel

class NoGpsFragment : BaseFragment() {
    private var viewModel: VehicleDetailViewModel? = null
    /**
     * Set once, from the view model's vehicleIdLiveData, and never replaced afterwards.
     */
    private var gpsStatus: LiveData<Long>? = null
    private var binding: FragmentNoGpsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container, so the root gets no layout params from one.
        binding = FragmentNoGpsBinding.inflate(inflater)
        return binding?.root
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_no_gps
    }

    override fun initViews() {
        // No additional view initialization required for this fragment.
    }

    override fun onViewReady() {
        binding?.container?.setBackgroundResource(R.drawable.no_gps_background)
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
    }

    companion object {

        fun getInstance(vehicleId: Long): Fragment {
            val mFrag = NoGpsFragment()
            val aBundle = Bundle()
            aBundle.putLong("vehicle_id", vehicleId)
            mFrag.arguments = aBundle
            // Runs on a fragment with no activity yet: initViewModel leaves viewModel and
            // gpsStatus null, so nothing is observed here.
            refresh(mFrag)
            return mFrag
        }

        private fun refresh(noGpsFragment: NoGpsFragment) {
            noGpsFragment.observeGpsState()
        }

        private fun getViewModel(noGpsFragment: NoGpsFragment): VehicleDetailViewModel? {
            return noGpsFragment.viewModel
        }


        private fun launchStatusCheck(noGpsFragment: NoGpsFragment, id: Long) {
            // launchWhenStarted suspends the block until the fragment is at least STARTED, then
            // awaits the inactive check.
            noGpsFragment.lifecycleScope.launchWhenStarted {
                val status: Boolean =
                    VehicleManager.getInstance().isVehicleInactive(id).await()
                // postValue hands the result to the main thread; nothing is posted if the view
                // model is still null.
                getViewModel(noGpsFragment)?.tabRequests?.postValue(status)
            }
        }
    }


    @Subscribe
    fun reset(event: PlainEvent) {
        // Null or empty messages are ignored.
        if (TextUtils.isEmpty(event.message)) {
            return
        }
        // Case-insensitive, so "NO_GPS_FRAGMENT_update" matches; a match with observers already
        // present falls through and removes them instead.
        if (event.message.contains("no_gps_fragment", true)) {
            if (gpsStatus == null || !gpsStatus!!.hasObservers()) {
                refresh(this)
                return
            }
        }
        if (gpsStatus != null && gpsStatus!!.hasObservers()) {
            // Removes only observers tied to the view lifecycle owner.
            gpsStatus!!.removeObservers(viewLifecycleOwner)
        }
    }

    private fun initViewModel() {
        var vehicleDetailViewModel: VehicleDetailViewModel? = viewModel
        if (activity != null) {
            // Reuses the cached view model, otherwise fetches the one scoped to the host activity,
            // shared with its other fragments.
            vehicleDetailViewModel = if (vehicleDetailViewModel != null) {
                vehicleDetailViewModel
            } else {
                ViewModelProvider(
                    requireActivity()
                ).get(
                    VehicleDetailViewModel::class.java
                )
            }
        }
        // The LiveData is captured only when not yet set and a view model exists.
        if (gpsStatus != null || vehicleDetailViewModel == null) {
            viewModel = vehicleDetailViewModel
        } else {
            gpsStatus = vehicleDetailViewModel.vehicleIdLiveData
            viewModel = vehicleDetailViewModel
        }
    }

    private fun observeGpsState() {
        initViewModel()
        gpsStatus?.let { status ->
            val observer = Observer<Long> { id -> launchStatusCheck(this@NoGpsFragment, id) }
            // Only active observers block adding another; one registered under a stopped owner
            // does not count.
            if (!status.hasActiveObservers()) {
                status.observe(viewLifecycleOwner, observer)
            }
        }
    }
}
