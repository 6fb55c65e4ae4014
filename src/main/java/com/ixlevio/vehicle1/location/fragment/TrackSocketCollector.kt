/*
 * Turns raw socket messages into VehicleTrackSocketModel values for a supplied collector. Each
 * message is parsed as JSON and its "message" object is checked for a "current_coordinate" action.
 * The payload object of such an action is deserialized with the view model's Gson and emitted.
 * Messages of any other shape or action emit nothing, and every exception is logged so that the
 * next message is still handled.
 */
package com.ixlevio.vehicle1.location.fragment

import com.ixlevio.vehicle1.model.VehicleTrackSocketModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.util.LoggerHelper
import org.json.JSONObject

internal class TrackSocketCollector(private val flow: Flow<Any>,private val viewModel: LocationFragmentViewModel) {

     /**
      * Parses each socket message and emits the payload of "current_coordinate"
      * actions to [collector] as a [VehicleTrackSocketModel].
      * */
     suspend operator fun invoke(collector: FlowCollector<Any?>) {
         flow.collect {message ->
             try {
                 // A non-String message throws here and, like invalid JSON or a missing key, ends
                 // up in the catch below.
                 val jsonObject = JSONObject(message as String).get("message")
                 if (jsonObject is JSONObject) {
                     val action = jsonObject.get("action")

                     if (action as? String == "current_coordinate") {
                         (jsonObject.get("payload") as? JSONObject)?.let {
                             val socketResponseModel = viewModel.gson.fromJson(it.toString(), VehicleTrackSocketModel::class.java)
                             collector.emit(socketResponseModel)
                         }
                     }
                 }
             } catch (exception: Exception) {
                 LoggerHelper.INSTANCE.logInfo(exception.message.toString())
             }
         }
    }
}
