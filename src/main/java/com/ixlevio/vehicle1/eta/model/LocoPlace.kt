/*
 * Holds an optional address with nullable latitude and longitude so a place can be passed between
 * Android components as a Parcelable.
 */
package com.ixlevio.vehicle1.eta.model

import android.os.Parcel
import android.os.Parcelable

data class LocoPlace(
  var address: String? = null,
  var latitude: Double?,
  var longitude: Double?,
) : Parcelable {
  /**
   * Reads address, latitude and longitude in the same order writeToParcel writes them; a null
   * coordinate comes back null through the safe cast.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readValue(Double::class.java.classLoader) as? Double,
    parcel.readValue(Double::class.java.classLoader) as? Double,
  )

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    parcel.writeString(address)
    // writeValue, unlike writeDouble, keeps a null coordinate distinct from 0.0.
    parcel.writeValue(latitude)
    parcel.writeValue(longitude)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<LocoPlace> {
    override fun createFromParcel(parcel: Parcel): LocoPlace = LocoPlace(parcel)

    override fun newArray(size: Int): Array<LocoPlace?> = arrayOfNulls(size)
  }
}
