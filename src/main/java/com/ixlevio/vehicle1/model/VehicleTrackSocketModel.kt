/*
 * Models one live vehicle position pushed over a socket. getObjectFromJson accepts a JSON envelope
 * only when its message action is current_coordinate, and hands that message's payload object to
 * Gson to build the model. Speeds can be converted to miles when the distance unit setting is mi.
 */
package com.ixlevio.vehicle1.model

import app.util.LoggerHelper
import app.util.LogoutManager
import com.google.gson.Gson
import org.json.JSONObject

data class VehicleTrackSocketModel(
    val latitude: Double?,
    val longitude: Double?,
    val orientation: Float?,
    val speed: Double?,
    val timestamp: Long?,
    val motionStatusEnum: Int?,
    val motionStatus: String?,
    val vid: Long?,
    val msSinceSec: Long?
) {

    // Converts the speed from km to miles when the selected distance unit is miles
    fun getSpeedBasedOnDistanceUnit(speed: Double?): Double? {
        return if (LogoutManager.getDistanceUnit() == "mi") {
            // For example, 100 km becomes 62.1371; a null speed stays null.
            speed?.let { it * 0.621371 }
        } else {
            speed
        }
    }

    companion object {
        const val message = "message"
        const val action = "action"
        const val current_coordinate = "current_coordinate"
        const val payload = "payload"
        fun getObjectFromJson(json: JSONObject): VehicleTrackSocketModel? {
            return try {
                val messageObject = json.get(message) as? JSONObject
                // org.json's get throws when the message key is missing, and the catch turns that
                // into null; any other action also returns null.
                if (messageObject?.get(action) as? String == current_coordinate) {
                    val payloadObject = messageObject?.get(payload) as? JSONObject
                    val payloadStr = payloadObject?.toString()
                    payloadStr?.let { Gson().fromJson(it, VehicleTrackSocketModel::class.java) }
                } else null
            } catch (e: Exception) {
                LoggerHelper.INSTANCE.logInfo(e.message.toString())
                null
            }
        }
    }
}
