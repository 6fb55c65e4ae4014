package app.history

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.callback.AlertSourceFilter
import app.injection2.AppComponentHolder
import app.ui.extensions.makeVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.vehicle1.passbook.PassbookController
import com.ixlevio.vehicle1.passbook.PassbookController.PassbookType
import databinding.HistoryBinding
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vehicle.history.repository.VehicleHistoryRepository

/**
 * The history screen's presenter: loads the vehicle's route for the range picked on the history
 * date picker (today until one is picked) and keeps the passbook sheet (timeline, stops, alerts)
 * on the same range. The route reaches the screen as history_data_received / _not_received.
 */
class VehicleNotification(
    vehicleId: Long,
    private val binding: HistoryBinding,
    lifecycleOwner: LifecycleOwner,
    filters: String?,
    private val onReset: () -> Unit
) {
    @Inject
    lateinit var playerTracker: VehicleHistoryRepository

    private val passbook = PassbookController(vehicleId, binding.passbook, PassbookType.HISTORY, filters)
        .also { lifecycleOwner.lifecycle.addObserver(it) }

    private var startTime = startOfToday()
    private var endTime = System.currentTimeMillis()

    var vehicleId: Long = vehicleId
        set(value) {
            field = value
            inject()
            passbook.updateVehicle(value, PassbookType.HISTORY)
            load()
        }

    init {
        inject()
    }

    private fun inject() {
        AppComponentHolder.getInstance().getVehicleComponent(vehicleId, binding.root.context).inject(this)
    }

    fun startTracking() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        load()
    }

    fun stopTracking() {
        EventBus.getDefault().unregister(this)
    }

    /** The passbook tab to show ("Moving", "Stopped", ...). */
    fun updateFilters(filters: String?) {
        passbook.setSelectedTab(filters)
    }

    fun getBottomSheetBehavior(): BottomSheetBehavior<View> = BottomSheetBehavior.from(binding.passbook.root)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRangePicked(event: DatePickerEvent) {
        if (event.pickerType != DatePickerFragment.Host.HISTORY || event.message != "time_selected") return
        val range = event.`object` as? AlertSourceFilter ?: return
        startTime = range.start ?: return
        endTime = range.end ?: return
        load()
    }

    private fun load() {
        onReset()
        binding.progressBar.makeVisible()
        playerTracker.fetchHistoryData(vehicleId, startTime, endTime)
        passbook.setVisibleAndRefresh(true, startTime, endTime)
    }

    private fun startOfToday(): Long = java.util.Calendar.getInstance().apply {
        set(java.util.Calendar.HOUR_OF_DAY, 0)
        set(java.util.Calendar.MINUTE, 0)
        set(java.util.Calendar.SECOND, 0)
        set(java.util.Calendar.MILLISECOND, 0)
    }.timeInMillis
}
