package reset

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.ixlevio.R

/** The device-reset command of the live view: the confirmation and each vehicle's last reset state. */
object ResetDeviceManager {
    enum class ResetState { COMMAND_SENT_STATE, COMMAND_FAILED_STATE }

    /** Kept by vehicle id for the whole session, so a reopened live view still shows it. */
    val resetStates = HashMap<Long, ResetState>()

    fun showResetDialog(vehicleId: Long, fragmentManager: FragmentManager, context: Context, onConfirm: (Long) -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(R.string.reset_device_title)
            .setMessage(R.string.reset_device_message)
            .setPositiveButton(R.string.ok) { _, _ -> onConfirm(vehicleId) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
