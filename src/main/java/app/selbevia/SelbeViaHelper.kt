/*
 * Gives sensor list rows their click action, icon and value text, parses sensors from JSON, and
 * runs the fuel-capacity entry flow. The flow passes from the click listener to handleFuelClick,
 * then to the capacity dialog in showAddCapacityDialog. Next, submitFuelCapacity builds the
 * request and buildCapacityDialog asks for confirmation. On confirm, the repository's
 * saveFuelCapacity reports back through the callback, which showFuelCapacityResult turns into a
 * toast. Cancelling the confirmation reopens the capacity dialog, so the flow loops until the user
 * confirms or dismisses it. getSensorClickListener and getSensorIcon test the same conditions, so
 * each clickable row gets the icon that matches its action.
 */
package app.selbevia

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.view.View.OnClickListener
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.core.content.ContextCompat
import app.image.AppResourceIds
import app.image.DrawableIds
import app.provider.ActivityNavigator
import app.ui.extensions.getAppString
import app.ui.extensions.toUpperCaseLocalized
import app.util.ToastUtils
import app.dialog2.ConfirmDialog
import app.dialog2.ConfirmDialogListener
import com.google.gson.Gson
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.sensor.model.FuelCapacity
import com.ixlevio.sensor.model.FuelCapacityRequest
import com.ixlevio.sensor.model.FuelCapacityResponse
import com.ixlevio.sensor.model.FuelTankConfiguration
import com.ixlevio.sensor.model.SensorData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import sensor.SensorRepository

object SelbeViaHelper {

    /**
     * If any required configuration has the road-fuel type, a message is shown and the dialog is
     * never opened. Otherwise the dialog opens with source "source_obd_sensors". A null vehicle id
     * does nothing.
     */
    private fun handleFuelClick(data: SensorData, vehId: Long?, context: Context, manager: FragmentManager?, sensorsRepository: SensorRepository, it: View){
        for (config in data.configurationRequired.orEmpty()) {
            if (config.type == FuelDataType.FUEL_ROAD.value) {
                ToastUtils.showShortToast(String.format(getAppString(AppResourceIds.fuel_road_capacity_message)))
                return
            }
        }
        vehId?.let {
            vId -> showAddCapacityDialog(context, vId, data, manager, sensorsRepository, "source_obd_sensors") { success, message,fuelCapacityResponse ->
                showFuelCapacityResult(fuelCapacityResponse,success, message)
            }
        }
    }

private fun showFuelCapacityResult(fuelCapacityResponse: FuelCapacityResponse?,success: Boolean, message: String?) {
    // The toast is posted on the main dispatcher, so the result can be shown whichever thread
    // invokes the callback.
    CoroutineScope(Dispatchers.Main).launch {
        if (success) {
            ToastUtils.showShortToast(String.format(getAppString(AppResourceIds.fuel_capacity_saved)))
        } else {
            ToastUtils.showShortToast(message)
        }
    }
}

/**
 * Opens the sensor details screen for the vehicle, identified by the sensor's uuid.
 */
private fun openFuelDetails(activityNavigator: ActivityNavigator, context: Context, vehId: Long?, data: SensorData, it: View) {
    activityNavigator.openSensorDetails(
        context,
        vehId,
        data.uuid
    )
}

private fun buildCapacityDialog(context: Context, vId: Long, data: SensorData?, fuelRequest: FuelCapacityRequest, source: String, sensorsRepository: SensorRepository, manager: FragmentManager?, addCapacityCallback: (success: Boolean, errorMsg: String?, fuelCapacityResponse: FuelCapacityResponse?) -> Unit) {
    ConfirmDialog(
        context,
        "",
        context.getString(AppResourceIds.fuel_capacity_dialog_title),
        context.getString(AppResourceIds.fuel_capacity_dialog_message),
        context.getString(AppResourceIds.fuel_capacity_dialog_confirm).toUpperCaseLocalized(),
        object : ConfirmDialogListener {
            // The save runs only when data is non-null. With null data, confirming does nothing
            // and the callback never fires.
            override fun onConfirm() {
                data?.let {
                    sensorsRepository.saveFuelCapacity(
                        it,
                        fuelRequest,
                        source,
                        addCapacityCallback
                    )
                }
            }

            // Cancelling rebuilds the capacity dialog from the same vehicle id, data, source and
            // callback, so the user goes back to entering capacities.
            override fun onCancel() {
                showAddCapacityDialog(
                    context,
                    vId,
                    data,
                    manager,
                    sensorsRepository,
                    source,
                    addCapacityCallback
                )
            }
        },
        false
    )
}

/**
 * The request uses the vehicle id reported by the dialog, together with its capacity list.
 * Confirmation is asked before anything is saved.
 */
private fun submitFuelCapacity(context: Context, data: SensorData?, source: String, sensorsRepository: SensorRepository, manager: FragmentManager?, addCapacityCallback: (success: Boolean, errorMsg: String?, fuelCapacityResponse: FuelCapacityResponse?) -> Unit, vehicleId: Long, capacities: List<FuelCapacity>) {
    val fuelRequest = FuelCapacityRequest(
        vehicleId,
        capacities
    )
    buildCapacityDialog(context, vehicleId, data, fuelRequest, source, sensorsRepository, manager, addCapacityCallback)
}
fun getSensorClickListener(
    context: Context,
    data: SensorData?,
    vId: Long?,
    manager: FragmentManager?,
    sensorsRepository: SensorRepository,
    activityNavigator: ActivityNavigator
): OnClickListener? {
    // Order matters. The details action needs isSummarized true and no required configuration. Any
    // non-empty configuration selects the capacity flow, whatever isSummarized is. A row that is
    // not summarized and has no configuration gets no listener.
    return when {
        data?.isSummarized == true && data.configurationRequired.isNullOrEmpty() -> {
            OnClickListener { it: View ->
                openFuelDetails(activityNavigator,context, vId, data, it)
            }
        }
        data != null && !data.configurationRequired.isNullOrEmpty() -> {
            OnClickListener {
                handleFuelClick(data,vId,context, manager, sensorsRepository,it)
            }
        }
        else -> null
    }
}
fun getSensorIcon(data: SensorData?): Drawable? {
    return when {
        data?.isSummarized == true && data.configurationRequired.isNullOrEmpty() -> {
            ContextCompat.getDrawable(LocoApplication.getInstance().applicationContext, DrawableIds.fuel_info)
        }
        // With null data, `data?.configurationRequired` is null, so isNullOrEmpty is true and this
        // branch is skipped. Null data yields no icon, the same as the listener.
        !data?.configurationRequired.isNullOrEmpty() -> {
            ContextCompat.getDrawable(LocoApplication.getInstance().applicationContext, DrawableIds.fuel_capacity)
        }
        else -> null
    }

}

 fun formatSensorValue(data: SensorData?): String? {
     return when {
         // For the "fuel" sensor, a value plus a percentage uses the percentage format. A null
         // percentage uses the plain format, even when the value is null. A null value with a
         // percentage yields null. Any other sensor uses the plain format, and null data yields
         // null.
         data?.sensorId == "fuel" -> {
             when {
                 data.value != null && data.valuePercentage != null ->
                     String.format(
                         getAppString(AppResourceIds.sensor_value_unit_percentage),
                         data.value,
                         data.unit,
                         data.valuePercentage
                     )
                 data.valuePercentage == null ->
                     String.format(getAppString(AppResourceIds.sensor_value_unit), data.value, data.unit)
                 else -> null
             }
         }
         else -> data?.let {
             String.format(getAppString(AppResourceIds.sensor_value_unit), it.value, it.unit)
         }

     }
 }

fun parseSensors(jsonObj: JSONObject): List<SensorData> {
    val sensorList = mutableListOf<SensorData>()
    val gson = Gson()

    // Each top-level key becomes the sensorId, replacing any id parsed from the value. For
    // example, key "fuel" gives sensorId "fuel".
    jsonObj.keys().forEach { key ->
        val sd = gson.fromJson(jsonObj.get(key).toString(), SensorData::class.java)
        if (sd != null) {
            sd.sensorId = key
            // Sensors with a blank description or name are left out of the list.
            if (sd.description.isNullOrBlank() || sd.sensorName.isNullOrBlank()) return@forEach
            sensorList.add(sd)
        }
    }
    return sensorList
}

fun setSensorValueText(sensorValueTv: TextView, value: String?, unit: String?) {
    val context = sensorValueTv.context
    // The text is cleared first because append below adds to whatever text is already there.
    sensorValueTv.text = ""

    // The formatted value is passed through the wrapping format twice
    val sensorValue =
        context.getString(
            AppResourceIds.sensor_value_with_icon,
            context.getString(
                AppResourceIds.sensor_value_with_icon,
                String.format(sensorValueTv.getAppString(AppResourceIds.sensor_value_unit), value, unit)
            )
        )

    val spannableString = SpannableString(sensorValue)
    val drawable = DrawableIds.sensor_value_icon
    // The image span covers only character 0, so the icon is drawn in place of the first character
    // of the formatted string.
    spannableString.setSpan(ImageSpan(context, drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

    sensorValueTv.append(spannableString)
}

    /**
     * Nothing is shown when manager is null. In that case the capacity callback never runs.
     */
    fun showAddCapacityDialog(context: Context, vId: Long, data: SensorData?, manager: FragmentManager?, sensorsRepository: SensorRepository, source: String, addCapacityCallback: (success: Boolean, errorMsg: String?, fuelCapacityResponse: FuelCapacityResponse?) -> Unit) {
        if (manager != null) {
            // The dialog reports the chosen vehicle id and capacities, and these are forwarded to
            // submitFuelCapacity along with the original context, source and callback.
            val fuelCapacityDialog = FuelCapacityDialog(vId, data) { vehicleId, capacities ->
                submitFuelCapacity(context, data, source, sensorsRepository, manager, addCapacityCallback, vehicleId, capacities)
            }
            fuelCapacityDialog.show(manager, "add_fuel_capacity_dialog_tag")
        }
    }
}
