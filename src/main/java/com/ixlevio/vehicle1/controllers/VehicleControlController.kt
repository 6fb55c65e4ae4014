package com.ixlevio.vehicle1.controllers

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import databinding.VehicleControlBinding
import app.ui.extensions.animateRotation
import app.ui.extensions.animateVisibility
import app.injection2.AppComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.provider.ActivityNavigator
import app.util.LogoutManager
import app.injection6.VehicleManager

/**
 * Controller responsible for vehicle-level controls such as:
 * - Expand / collapse vehicle actions panel
 * - Evvelin panel visibility based on vehicle config
 * - Navigation to Vehicle Action screen
 */
class VehicleControlController(
    private val inflater: LayoutInflater
) : DefaultLifecycleObserver {

    /* ---------------------------------------------------------------------
     * Dependencies
     * --------------------------------------------------------------------- */

    private val binding = VehicleControlBinding.inflate(inflater)

    /** Currently selected vehicle id */
    private var vehicleId: Long? = null

    /** Tracks the ongoing suspend call; cancelled in onDestroy */
    private var fetchJob: Job? = null

    /** Parent of every tap coroutine; cancelled in onDestroy */
    private val fetchParentJob = SupervisorJob()

    @Inject
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    /* ---------------------------------------------------------------------
     * Init
     * --------------------------------------------------------------------- */

    init {
        // Injection must precede the click listeners, since a tap launches a coroutine on
        // mainCoroutineDispatcher.
        AppComponentHolder.getInstance()
            .getCommonComponent()
            .inject(this)

        setClickListeners()
    }

    /* ---------------------------------------------------------------------
     * Click Listeners
     * --------------------------------------------------------------------- */

    private fun setClickListeners() {
        with(binding) {

            // Expand / collapse Evvelin panel
            ibExpandCollapse.setOnClickListener {
                toggleEvvelinPanel()
            }

            // Entire Evvelin row clickable
            evvelinButton.setOnClickListener {
                toggleEvvelinPanel()
            }

            // Navigate to Vehicle Action screen
            vehicleActionButton.setOnClickListener {
                // A tap does nothing until setVehicleId has been called.
                vehicleId?.let {
                    ActivityNavigator.openVehicleAction(
                        binding.root.context,
                        it
                    )
                }
            }
        }
    }

    /* ---------------------------------------------------------------------
     * UI Toggle Logic
     * --------------------------------------------------------------------- */

    /**
     * Opens or collapses the Evvelin panel depending on current visibility.
     */

    private fun toggleEvvelinPanel() {
        // Each tap launches a new coroutine; fetchJob keeps only the latest, and all of them are
        // cancelled in onDestroy through fetchParentJob.
        fetchJob = CoroutineScope(mainCoroutineDispatcher + fetchParentJob).launch {
            // Visibility is read when the coroutine runs, not when the tap happened.
            val isVisible = binding.llEvvelin.visibility == View.VISIBLE

            if (isVisible) {
                collapseEvvelinPanel()
            } else {
                showEvvelinIfNeeded()
            }
        }
    }


   private fun collapseEvvelinPanel() {
        binding.llEvvelin.animateVisibility(false)
        binding.ibExpandCollapse.animateRotation(180f, 0f)
    }

   /**
    * The panel opens only for this evvelin type and when LogoutManager does not hide it; a null
    * vehicle keeps it closed. The arrow rotates to 180 only when the panel opens.
    */
   private suspend fun showEvvelinIfNeeded(){
        val vehicleData = VehicleManager.getInstance()
            .getVehicleDataById(vehicleId)
            .await()

        if (vehicleData?.evvelinType == "dhanuka_lock" &&
            !LogoutManager.isEvvelinHidden()
        ) {
            binding.llEvvelin.animateVisibility(true)
            binding.ibExpandCollapse.animateRotation(0f, 180f)
        }
    }

    /* ---------------------------------------------------------------------
     * Public API
     * --------------------------------------------------------------------- */

    fun getRootView(): View = binding.root

    fun setVehicleId(id: Long) {
        vehicleId = id
    }

    /* ---------------------------------------------------------------------
     * Lifecycle
     * --------------------------------------------------------------------- */

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancelled before super so a pending fetch cannot animate views after destruction.
        fetchJob?.cancel()
        fetchParentJob.cancel()
        super.onDestroy(owner)
    }
}
