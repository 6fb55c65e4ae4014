package formatter

import android.content.Context
import com.ixlevio.R

/** The movement status line of a vehicle row: the status and how long the vehicle has been in it. */
object MovementFormatter {

    /** How a status is drawn; a running vehicle's dot blinks. */
    data class MovementInfo(val isBlinking: Boolean)

    fun getMovementInfo(movementStatus: Int?): MovementInfo = MovementInfo(movementStatus == 3)

    fun formatMovementText(context: Context, sinceMillis: String?, movementStatus: Int?): String {
        val label = when (movementStatus) {
            3 -> R.string.legend_running
            1 -> R.string.legend_stopped
            10 -> R.string.legend_idle
            6 -> R.string.legend_offline
            else -> return ""
        }
        val since = sinceMillis?.toLongOrNull() ?: return context.getString(label)
        val minutes = (System.currentTimeMillis() - VehicleTextFormatter.normalizeMillis(since)) / 60_000
        if (minutes < 0) return context.getString(label)
        return context.getString(R.string.movement_since_format, context.getString(label), minutes / 60, minutes % 60)
    }
}
