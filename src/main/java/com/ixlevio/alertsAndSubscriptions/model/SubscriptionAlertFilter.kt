/*
 * Describes one alert that can be picked in a selectable list, searched by name, and passed
 * between Android components as a Parcelable. The parcel constructor and writeToParcel handle the
 * id, kind and name in the same order. CREATOR rebuilds instances through that constructor.
 */
package com.ixlevio.alertsAndSubscriptions.model

import android.os.Parcel
import android.os.Parcelable
import app.base.SelectableItem
import app.ui.extensions.toLowerCaseLocalized
import com.google.gson.annotations.SerializedName

data class SubscriptionAlertFilter(
    @SerializedName("id")
    val alertId: Long? = null,
    @SerializedName("kind")
    val alertKind: String? = null,
    @SerializedName("alert_name")
    val alertName: String? = null
) : SelectableItem(), Parcelable {
    /**
     * Fields must be read in the exact order writeToParcel writes them. A null id written with
     * writeValue reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun doesSearchPresent(query: String?): Boolean {
        // True only when the query is non-null and alertName, after toLowerCaseLocalized, contains
        // the query converted the same way. A null name gives false.
        return query != null && this.alertName
            ?.toLowerCaseLocalized()
            ?.contains(query.toLowerCaseLocalized()) == true
    }

    override fun getUniqueId(): String {
        // A null alertId yields the text "null", so every filter without an id shares one unique
        // id.
        return alertId.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(alertId)
        parcel.writeString(alertKind)
        parcel.writeString(alertName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionAlertFilter> {
        override fun createFromParcel(parcel: Parcel): SubscriptionAlertFilter {
            return SubscriptionAlertFilter(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionAlertFilter?> {
            return arrayOfNulls(size)
        }
    }
}
