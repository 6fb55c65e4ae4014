/*
 * Pairs a numeric value with a unit label, accepts full or one-letter JSON keys, and passes
 * between Android components as a Parcelable. The parcel constructor must read the fields in the
 * order writeToParcel writes them: value first, then unit. Each formatting method fills an app
 * string resource with the value and unit, and they differ in how the value is rounded or the unit
 * spelled out.
 */
package com.ixlevio.user.data.model

import android.os.Parcel
import android.os.Parcelable
import app.image.AppResourceIds
import app.ui.extensions.getAppString
import app.util.NumberFormatUtils
import com.google.gson.annotations.SerializedName
data class UnitModel(
    @field:SerializedName(value = "value", alternate = ["v"]) var value: Double? = null,
    @field:SerializedName(value = "unit", alternate = ["u"]) var unit: String? = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UnitModel> {
        override fun createFromParcel(parcel: Parcel): UnitModel {
            return UnitModel(parcel)
        }

        override fun newArray(size: Int): Array<UnitModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * readValue gives back null if null was written, and the as? cast keeps the value null rather
     * than throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(value)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getValueWithUnit(): String {
        return String.format(
            getAppString(AppResourceIds.units_text),
            value ?: 0, unit
        )
    }

    fun getValueUptoOneDecimalWithUnit(): String {
        return String.format(
            getAppString(AppResourceIds.units_text),
            NumberFormatUtils.toOneDecimalString(value ?: 0.0),
            unit
        )
    }

    /**
     * toInt truncates toward zero, so 2.9 shows as 2, not 3.
     */
    fun getRoundedOffValueWithUnit(): String {
        return String.format(
            getAppString(AppResourceIds.units_text_float),
            value?.toInt() ?: 0, unit
        )
    }

    /**
     * Only L or l becomes the liters text, and every other unit passes through unchanged.
     */
    fun getValueWithFullUnit(): String {
        return String.format(
            getAppString(AppResourceIds.units_text),
            value ?: 0,
            if (unit == "L" || unit == "l") {
                getAppString(AppResourceIds.liters_unit)
            } else {
                unit
            }
        )
    }

    /**
     * Compares the same two fields that the generated hashCode uses, so equal models also hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UnitModel

        if (value != other.value) return false
        if (unit != other.unit) return false

        return true
    }
}
