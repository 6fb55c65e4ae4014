/*
 * Holds a driver record that Gson fills from the JSON keys named in the annotations. It is stored
 * as a cache entry keyed by its id, matched against free-text search queries and passed between
 * Android components as a Parcelable. Search lowercases the query once, then checks it as a
 * substring of each lowercased text field and of the assigned vehicle's number, stopping at the
 * first hit. Parcel writing and the Parcel constructor must keep the same field order, with a 0/1
 * byte ahead of each nullable Long.
 */
package com.ixlevio.drivers.model.base

import android.os.Parcel
import android.os.Parcelable
import app.base.SearchStateProvider
import app.cache.CacheEntry
import app.common.DateFormats.INSTANCE as DateFormats
import app.injection6.VehicleManager
import app.ui.extensions.toLowerCaseLocalized
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlin.math.min

data class DriverModel(
        @field:SerializedName("id")
        private var id: Long? = null,

        @field:SerializedName("name")
        var name: String? = null,

        @field:SerializedName("phone_number")
        var phoneNumber: String? = null,

        @field:SerializedName("driver_country_code")
        var driverCountryCode: String? = null,

        @field:SerializedName("aadhar_number")
        var adharNumber: String? = null,

        @field:SerializedName("license_number")
        var licenseNumber: String? = null,

        @field:SerializedName("guarantor_name")
        var guarantorName: String? = null,

        @field:SerializedName("guarantor_country_code")
        var guarantorCountryCode: String? = null,

        @field:SerializedName("guarantor_phone_number")
        var guarantorPhoneNumebr: String? = null,

        @field:SerializedName("assigned_to")
        var vehicleId: Long? = null,

        @field:SerializedName("dob")
        var dob: Long? = null
) : CacheEntry(), SearchStateProvider, Parcelable {
    /**
     * An unset id gives the string "null" as the key.
     */
    override fun getUniqueId() = id.toString()

    /**
     * Each field check expects a query already lowercased by doesSearchPresent, and a null field
     * counts as no match. An empty query matches any non-null field, since contains("") is true.
     */
    private fun isAdharNumberPresent(searchQuery: String): Boolean =
            adharNumber?.toLowerCaseLocalized()?.contains(searchQuery) ?: false

    /**
     * Searches the full guarantorName, not the truncated guarantorName1.
     */
    private fun isGuarantorNamePresent(searchQuery: String): Boolean =
            guarantorName?.toLowerCaseLocalized()?.contains(searchQuery) ?: false

    private fun isGuarantorPhoneNumberPresent(searchQuery: String): Boolean =
            guarantorPhoneNumebr?.toLowerCaseLocalized()?.contains(searchQuery) ?: false

    private fun isLicenseNumberPresent(searchQuery: String): Boolean =
            licenseNumber?.toLowerCaseLocalized()?.contains(searchQuery) ?: false

    private fun isNamePresent(searchQuery: String): Boolean =
            name?.toLowerCaseLocalized()?.contains(searchQuery) ?: false

    private fun isPhoneNumberPresent(searchQuery: String): Boolean =
            phoneNumber?.toLowerCaseLocalized()?.contains(searchQuery) ?: false

    // Matches against the number of the vehicle the driver is assigned to.
    private fun isVehicleNumberpresent(searchQuery: String): Boolean {
        // Returns false without a lookup when the manager holds no vehicles, and also when the
        // lookup returns null.
        return if (VehicleManager.getInstance().hasVehicles()) {
            VehicleManager.getInstance().getVehicleNumber2(vehicleId)?.run {
                // The vehicleId null test runs only after the lookup, which may have been passed a
                // null id.
                vehicleId != null && this.toLowerCaseLocalized().contains(searchQuery)
            } ?: false
        } else false
    }

    /**
     * The checks short-circuit in this order, so the vehicle lookup runs only when the name,
     * Aadhaar and phone fields miss. Neither country code field is searched.
     */
    override fun doesSearchPresent(query: String): Boolean {
        val lowerCaseQuery = query.toLowerCaseLocalized()
        return isNamePresent(lowerCaseQuery)
                || isAdharNumberPresent(lowerCaseQuery)
                || isGuarantorNamePresent(lowerCaseQuery)
                || isGuarantorPhoneNumberPresent(lowerCaseQuery)
                || isPhoneNumberPresent(lowerCaseQuery)
                || isVehicleNumberpresent(lowerCaseQuery)
                || isLicenseNumberPresent(lowerCaseQuery)
    }

    /**
     * The only way to change the private id, and with it the cache key.
     */
    fun setUniqueId(id: Long?) {
        this.id = id
    }

    // Guarantor name cut to at most 10 characters, empty when absent.
    val guarantorName1: String
        get() = guarantorName?.substring(0, min(guarantorName!!.length, 10)) ?: ""

    /**
     * Stores the full string in guarantorName, and guarantorName1 truncates it again on each read.
     * For example, a 12-character "ABCDEFGHIJKL" reads back as "ABCDEFGHIJ".
     */
    fun setGuarantorName1(guarantorName: String?) {
        this.guarantorName = guarantorName
    }

    /**
     * Treats dob as epoch milliseconds, wraps it in a Date and formats it with the shared ISO date
     * formatter. Returns null when dob is absent.
     */
    fun getFormattedDob(): String? {
        return dob?.let {
            val date = Date(it)
            DateFormats.getIsoDate().format(date)
        }
    }

    fun setDob1(dob: Long?) {
        this.dob = dob
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverModel> = object : Parcelable.Creator<DriverModel> {
            override fun createFromParcel(`in`: Parcel): DriverModel {
                return DriverModel(`in`)
            }

            override fun newArray(size: Int): Array<DriverModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence byte of 0 means null. A 1 is followed by the long value.
        if (id == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeLong(id!!)
        }
        dest.writeString(name)
        dest.writeString(phoneNumber)
        dest.writeString(driverCountryCode)
        dest.writeString(adharNumber)
        dest.writeString(licenseNumber)
        dest.writeString(guarantorName)
        // The guarantor phone is written before the guarantor country code, unlike the declaration
        // order. Reading at 171–172 follows the same order.
        dest.writeString(guarantorPhoneNumebr)
        dest.writeString(guarantorCountryCode)
        if (vehicleId == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeLong(vehicleId!!)
        }
        if (dob == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeLong(dob!!)
        }
    }

    /**
     * Starts from the all-null defaults, then reads fields in exactly the order writeToParcel
     * wrote them. Changing the order on only one side would shift every later field.
     */
    protected constructor(`in`: Parcel) : this() {
        id = if (`in`.readByte().toInt() == 0) null
        else `in`.readLong()

        name = `in`.readString()
        phoneNumber = `in`.readString()
        driverCountryCode = `in`.readString()
        adharNumber = `in`.readString()
        licenseNumber = `in`.readString()
        guarantorName = `in`.readString()
        guarantorPhoneNumebr = `in`.readString()
        guarantorCountryCode = `in`.readString()
        vehicleId = if (`in`.readByte().toInt() == 0) null
        else `in`.readLong()
        dob = if (`in`.readByte().toInt() == 0) null
        else `in`.readLong()
    }
}
