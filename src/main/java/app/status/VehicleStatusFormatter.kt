package app.status

import android.content.Context
import app.image.AppResourceIds
import app.util.DateTimeUtils

/** A vehicle's movement status as text, followed by how long it has been in it. */
object VehicleStatusFormatter {

    fun format(context: Context, movementSince: String?, movementStatus: Int?): CharSequence {
        val id = when (movementStatus) {
            3 -> AppResourceIds.movementTextStatus3
            1 -> AppResourceIds.movementTextStatus1
            10 -> AppResourceIds.movementTextStatus10
            2 -> AppResourceIds.movementTextStatus2
            6 -> AppResourceIds.movementTextStatus6
            11 -> AppResourceIds.movementTextStatus11
            else -> return ""
        }
        val since = movementSince?.toLongOrNull()?.takeIf { it > 0 }
            ?.let { DateTimeUtils.formatElapsedTime(System.currentTimeMillis() - it, context) }
        val status = context.getString(id)
        return if (since.isNullOrEmpty()) status
        else status + " " + context.getString(AppResourceIds.movementSinceFormat, since)
    }
}
