/*
 * Shows one chosen vehicle type, with its icon badge as a shared element and a divider in its
 * colour, and posts a FleetModel built from that type's id and the selected type id. The upload
 * result arrives as a FleetUploadEvent on the event bus, which is received only between onStart
 * and onStop. On success the result handler saves a flag and moves on through onboarding or the
 * navigator, and on failure it shows a toast. isRequestSent links the post with these callbacks so
 * only one upload runs at a time.
 */
package app.vehicletype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater
import api.OnboardHttpApiService
import com.ixlevio.R
import app.binding.LoadingToolbarBinding
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.unregisterEventBus
import fleet.FleetModel
import fleet.FleetUploadEvent
import app.injection2.AppComponentHolder
import javax.inject.Inject
import model.VehicleModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.PrefsManager
import app.provider.ActivityNavigator
import viewmodel.BindingViewModel
import app.util.OnboardingNavigator
import app.util.ToastUtils

class VehicleTypeFragment : Fragment(), BindingViewModel {
    private var vehicleType: VehicleModel? = null

    @Inject
    lateinit var onboardHttpApiService: OnboardHttpApiService

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    // Prevents sending a second request while one is in flight
    private var isRequestSent = false

    lateinit var binding: LoadingToolbarBinding
    override fun popBack() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun submitVehicleSelection(typeId: Int) {
        if (!isRequestSent) {
            binding.loadingIndicator.visibility = View.VISIBLE
            // vehicleType is set only in bindVehicleViews, so a tap before onViewCreated, or a
            // missing id, posts nothing.
            vehicleType?.id?.let { lId ->
                onboardHttpApiService.post(FleetModel(lId, typeId))
            }
            // onFleetDataUpload and onStop clear this flag, so repeat taps are ignored until an upload
            // result event arrives or the screen stops.
            isRequestSent = true
        }

    }

    init {
        // Injecting in the constructor sets both @Inject fields before any lifecycle callback or
        // tap can use them.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    companion object {
        /**
         * Builds the arguments that bindVehicleViews reads through requireArguments, which throws
         * if a fragment was made without them.
         */
        fun newInstance(transitionName: String, vehicleType: VehicleModel): VehicleTypeFragment =
            VehicleTypeFragment().apply {
                val bundle = Bundle()
                bundle.putString("EXTRA_TRANSITION_NAME", transitionName)
                bundle.putParcelable("EXTRA_VEHICLE_TYPE", vehicleType)
                arguments = bundle
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        // The transition waits until the pre-draw listener added in onViewCreated starts it, so
        // the badge moves only after layout.
        postponeEnterTransition()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_fleet_size, container, false)
        val rootView = binding.root
        // Binding updates follow this fragment's lifecycle, and setViewModel gives the binding
        // this fragment to call.
        binding.lifecycleOwner = this
        binding.setViewModel(this)
        return rootView
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFleetDataUpload(event: FleetUploadEvent) {
        binding.loadingIndicator.setGone()
        // Every event, whether success, failure or other, clears the spinner and the flag before
        // its message is checked.
        isRequestSent = false
        if (event.message == FleetUploadEvent.getSuccessEvent()) {
            val preferencesHelper = PrefsManager.getNonDeletingInstance()
            preferencesHelper!!.putBooleanNonDeleting("FLEET_INFO_UPLOADED", true)
            // When routeOnboarding returns false, the activity navigator picks the next screen
            // instead.
            if (!OnboardingNavigator.instance.routeOnboarding(requireActivity())) {
                activityNavigator.navigateNext(requireActivity())
            }
        } else if (event.message == FleetUploadEvent.getFailureEvent()) {
            // The failure event's object is shown as its string form.
            ToastUtils.showShortToast(event.`object`.toString())
        }
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
        // A result posted while stopped is not received, so allow a new submission on return.
        isRequestSent = false
        binding.loadingIndicator.setGone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindVehicleViews()
        val parent = view.parent as ViewGroup
        // Resume the shared element transition once the layout is ready to draw
        OneShotPreDrawListener.add(parent, object : Runnable {
            override fun run() {
                startPostponedEnterTransition()
            }
        })
    }

    fun bindVehicleViews() {
        val transitionName = requireArguments().getString("EXTRA_TRANSITION_NAME")
        vehicleType = requireArguments().getParcelable("EXTRA_VEHICLE_TYPE")
        binding.badgeImage.transitionName = transitionName
        // Both !! calls throw when the arguments carry no vehicle type.
        binding.badgeImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), vehicleType?.iconRes!!))
        binding.divider.setBackgroundColor(ContextCompat.getColor(requireContext(), vehicleType?.colorRes!!))
        // The footer animation replays each time the view is created.
        val animation = AnimationUtils.loadAnimation(context, R.anim.footer_enter)
        binding.footerLayout.startAnimation(animation)

    }

}
