/*
 * Carries chart data for battery level, charging status and speed as three lists that Gson fills
 * from graph_data, charging_status and speed_graph_data. The lists pass between Android components
 * through a Parcel, and each element is written and rebuilt through its own type's CREATOR.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BatteryLevelChartResponseModel(
    @SerializedName("graph_data")
    val graphData: List<EvBatteryLevelGraphData>? = null,
    @SerializedName("charging_status")
    val chargingStatus: List<ChargingStatus>? = null,
    @SerializedName("speed_graph_data")
    val speedGraphData: List<SpeedGraphData>? = null,
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(EvBatteryLevelGraphData.CREATOR),
        parcel.createTypedArrayList(ChargingStatus.CREATOR),
        parcel.createTypedArrayList(SpeedGraphData.CREATOR)
    ) {
    }

    /**
     * The write order here must match the read order in the parcel constructor; a null list is
     * written so that createTypedArrayList returns null for it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(graphData)
        parcel.writeTypedList(chargingStatus)
        parcel.writeTypedList(speedGraphData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatteryLevelChartResponseModel> {
        override fun createFromParcel(parcel: Parcel): BatteryLevelChartResponseModel {
            return BatteryLevelChartResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<BatteryLevelChartResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
